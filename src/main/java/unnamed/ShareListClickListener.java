/*
 * Opens the share list for the loaded job by passing the reply's shareList to showShareList. Until
 * the job detail has loaded, it shows a network retry toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.dz.RecruitPreviewActivity;

public class ShareListClickListener implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public ShareListClickListener( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        if( RecruitPreviewActivity.getJobDetailResp( activity ) != null ) {
            //只有在数据加载完成，点击分享有效
            RecruitPreviewActivity.showShareList( activity,
                RecruitPreviewActivity.getJobDetailResp( activity ).list.shareList );
        } else {
            // A null detail reply is reported as a network problem, even if loading is simply
            // still in progress.
            Toast.makeText( activity, "您的网络不给力，请检查后重试", Toast.LENGTH_SHORT ).show();
        }
    }
}
