/*
 * Shares a ShareList to QQ through ShareSDK. It copies the title, content, URL and image URL into
 * share parameters. If the QQ client is valid, it registers the activity as the platform listener,
 * starts the share and closes the share popup; otherwise it shows a QQ-not-installed toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import dy.bean.ShareList;
import dy.dz.RecruitPreviewActivity;

public class QQShareListener2 implements View.OnClickListener {
    final ShareList shareList;
    final RecruitPreviewActivity activity;

    public QQShareListener2( RecruitPreviewActivity activity,
                             ShareList shareList ) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick( View v ) {
        Platform.ShareParams sp3 = new Platform.ShareParams();
        sp3.setComment( "推荐" );
        sp3.setTitle( shareList.title );
        sp3.setText( shareList.content );
        sp3.setUrl( shareList.url );
        // The same URL also serves as the title link.
        sp3.setTitleUrl( shareList.url );
        sp3.setText( shareList.content );
        sp3.setImageUrl( shareList.imgUrl );
        Platform qq3 = ShareSDK.getPlatform( activity, QQ.NAME );
        // The popup is dismissed only after a share starts, so it stays open when QQ is
        // unavailable.
        if( qq3.isClientValid() ) {
            qq3.setPlatformActionListener( activity );
            qq3.share( sp3 );
            RecruitPreviewActivity.getPopup( activity ).dismiss();
        } else {
            Toast.makeText( activity, "您未安装QQ", Toast.LENGTH_SHORT ).show();
        }
    }
}
