/*
 * Shares a ShareList to WeChat friends through ShareSDK as a web page with title, text, URL and an
 * optional image. With a valid WeChat client, it hands callbacks to the activity, shares and
 * dismisses the share popup. Otherwise it shows a WeChat-not-installed toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import dy.bean.ShareList;
import dy.dz.RecruitPreviewActivity;

public class WechatShareListener3 implements View.OnClickListener {
    final ShareList shareList;
    final RecruitPreviewActivity activity;

    public WechatShareListener3( RecruitPreviewActivity activity,
                                 ShareList shareList ) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick( View v ) {
        Platform.ShareParams sp1 = new Platform.ShareParams();
        sp1.setTitle( shareList.title );
        sp1.setText( shareList.content );
        sp1.setUrl( shareList.url );
        // TextUtils.isEmpty covers both null and empty, so either case skips the image rather than
        // sending a blank one.
        if( !TextUtils.isEmpty( shareList.imgUrl ) ) {
            sp1.setImageUrl( shareList.imgUrl );
        }
        // Marks the share as a web page pointing at the URL set above.
        sp1.setShareType( Platform.SHARE_WEBPAGE );
        Platform wechat1 = ShareSDK.getPlatform( activity, Wechat.NAME );
        // The share popup is dismissed only on the success path, after share has been called.
        if( wechat1.isClientValid() ) {
            wechat1.setPlatformActionListener( activity );
            wechat1.share( sp1 );
            RecruitPreviewActivity.getPopup( activity ).dismiss();
        } else {
            Toast.makeText( activity, "您未安装微信", Toast.LENGTH_SHORT ).show();
        }
    }
}
