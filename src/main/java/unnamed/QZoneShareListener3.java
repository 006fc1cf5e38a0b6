/*
 * Shares a ShareList to QZone through ShareSDK. The share carries the title, content, URL as both
 * link and title link, a fixed comment and the image URL. With a valid client, the activity
 * receives the platform callbacks and the share popup closes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import dy.bean.ShareList;
import dy.dz.RecruitPreviewActivity;

public class QZoneShareListener3 implements View.OnClickListener {
    final ShareList shareList;
    final RecruitPreviewActivity activity;

    public QZoneShareListener3( RecruitPreviewActivity activity,
                                ShareList shareList ) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick( View v ) {
        Platform.ShareParams sp4 = new Platform.ShareParams();
        sp4.setTitle( shareList.title );
        sp4.setText( shareList.content );
        sp4.setUrl( shareList.url );
        // The title link reuses the content URL.
        sp4.setTitleUrl( shareList.url );
        sp4.setComment( "推荐" );
        sp4.setImageUrl( shareList.imgUrl );
        Platform qzone4 = ShareSDK.getPlatform( activity, QZone.NAME );
        // Without a valid client, nothing is shared and the toast tells the user QQ is not
        // installed. The share popup stays open.
        if( qzone4.isClientValid() ) {
            qzone4.setPlatformActionListener( activity );
            qzone4.share( sp4 );
            RecruitPreviewActivity.getPopup( activity ).dismiss();
        } else {
            Toast.makeText( activity, "您未安装QQ", Toast.LENGTH_SHORT ).show();
        }
    }
}
