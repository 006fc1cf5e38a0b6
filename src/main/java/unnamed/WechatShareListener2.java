/*
 * Shares the ShareList to a WeChat chat through ShareSDK, with the same parameters as the Moments
 * listener but the Wechat platform; when the client is missing only a toast is shown.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import dy.bean.ShareList;
import dy.dz.PostSuccessActivity;

public class WechatShareListener2 implements View.OnClickListener {
    final PostSuccessActivity activity;
    final ShareList shareList;

    public WechatShareListener2(PostSuccessActivity activity, ShareList shareList) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareList.title);
        shareParams.setText(shareList.content_text);
        shareParams.setUrl(shareList.url);
        // An empty or null imgUrl is skipped, leaving the share without an image.
        if (!TextUtils.isEmpty(shareList.imgUrl)) {
            shareParams.setImageUrl(shareList.imgUrl);
        }
        shareParams.setShareType(4);
        Platform weChatPlatform = ShareSDK.getPlatform(activity, Wechat.NAME);
        if (weChatPlatform.isClientValid()) {
            weChatPlatform.setPlatformActionListener(activity); // 设置分享事件回调
            weChatPlatform.share(shareParams);
            // The flag is set to "1" right after share is called, not on a success callback, and
            // the dialog closes at once.
            activity.setShareFlag(activity, "1");
            activity.getShareDialog(activity).dismiss();
        } else {
            Toast.makeText(activity, "您未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
