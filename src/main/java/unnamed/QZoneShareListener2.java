/*
 * Shares the ShareList to QZone through ShareSDK when the QQ client is present, then closes the
 * share dialog; otherwise a toast asks for QQ and the dialog stays open.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import dy.bean.ShareList;
import dy.dz.PostSuccessActivity;

public class QZoneShareListener2 implements View.OnClickListener {
    final PostSuccessActivity activity;
    final ShareList shareList;

    public QZoneShareListener2(PostSuccessActivity activity, ShareList shareList) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareList.title);
        // The text is content_text; the combined content string is not used here.
        shareParams.setText(shareList.content_text);
        shareParams.setUrl(shareList.url);
        shareParams.setTitleUrl(shareList.url);
        shareParams.setComment("推荐");
        shareParams.setImageUrl(shareList.imgUrl);
        Platform qzone = ShareSDK.getPlatform(activity, QZone.NAME);
        if (qzone.isClientValid()) {
            qzone.setPlatformActionListener(activity); // 设置分享事件回调
            qzone.share(shareParams);
            // The dialog is dismissed only after share is called, so a missing client leaves it
            // open for another choice.
            activity.getShareDialog(activity).dismiss();
        } else {
            Toast.makeText(activity, "您未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
