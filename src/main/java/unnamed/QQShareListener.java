/*
 * Shares the ShareList to QQ through ShareSDK when the QQ client is present, then closes the share
 * dialog; without the client it only shows a toast and leaves the dialog open.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import dy.bean.ShareList;
import dy.dz.PostSuccessActivity;

public class QQShareListener implements View.OnClickListener {
    final PostSuccessActivity activity;
    final ShareList shareList;

    public QQShareListener(PostSuccessActivity activity, ShareList shareList) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setComment("推荐");
        shareParams.setTitle(shareList.title);
        shareParams.setText(shareList.content_text);
        shareParams.setUrl(shareList.url);
        shareParams.setTitleUrl(shareList.url); // 标题的超链接
        // This runs after the earlier setText with content_text, so content is the text value left
        // on the params.
        shareParams.setText(shareList.content);
        shareParams.setImageUrl(shareList.imgUrl);
        // getPlatform looks the platform up by name; isClientValid checks that the QQ app is
        // installed.
        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        if (qq.isClientValid()) {
            qq.setPlatformActionListener(activity); // 设置分享事件回调
            qq.share(shareParams);
            activity.getShareDialog(activity).dismiss();
        } else {
            Toast.makeText(activity, "您未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
