/*
 * Shares a ShareList to WeChat Moments through ShareSDK as a web page with title, text, URL and an
 * optional image. If the WeChat client is valid, it registers the activity for platform callbacks,
 * shares, and closes the share popup. Otherwise it shows a WeChat-not-installed toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import dy.bean.ShareList;
import dy.dz.RecruitPreviewActivity;

public class WechatMomentsShareListener3 implements View.OnClickListener {
    final ShareList shareList;
    final RecruitPreviewActivity activity;

    public WechatMomentsShareListener3( RecruitPreviewActivity activity,
                                        ShareList shareList ) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick( View v ) {
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setTitle( shareList.title );
        sp2.setText( shareList.content );
        sp2.setUrl( shareList.url );
        // The image is set only when imgUrl is neither null nor empty, so a missing image leaves
        // it unset rather than empty.
        if( !TextUtils.isEmpty( shareList.imgUrl ) ) {
            sp2.setImageUrl( shareList.imgUrl );
        }
        // Set after the fields so the share is sent as a web page built from the URL above.
        sp2.setShareType( Platform.SHARE_WEBPAGE );
        Platform wechat2 = ShareSDK.getPlatform( activity, WechatMoments.NAME );
        // The popup stays open when the client is missing, so the user can pick another platform.
        if( wechat2.isClientValid() ) {
            wechat2.setPlatformActionListener( activity );
            wechat2.share( sp2 );
            RecruitPreviewActivity.getPopup( activity ).dismiss();
        } else {
            Toast.makeText( activity, "您未安装微信", Toast.LENGTH_SHORT ).show();
        }
    }
}
