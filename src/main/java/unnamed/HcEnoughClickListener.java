/*
 * Switches a job's headcount status. Once the job detail is loaded, it posts to one of two job
 * endpoints, chosen by the current is_hcenough value, and the reply goes to the matching handler
 * on the activity. Before the detail loads, it only shows a network retry toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.dz.RecruitPreviewActivity;

public class HcEnoughClickListener implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public HcEnoughClickListener( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // The job id is written before the null check, so it is set even when no request is sent.
        RecruitPreviewActivity.getParams( activity ).put( "job_id", RecruitPreviewActivity.getJobId( activity ) );
        if( RecruitPreviewActivity.getJobDetailResp( activity ) != null ) {
            //根据是否已招满请求不同的接口
            if( RecruitPreviewActivity.getJobDetailResp( activity ).list.is_hcenough == 0 ) {
                // An is_hcenough of 0 posts to jobIsHcenough. Any other value, not only 1, posts
                // to hcNotEnough.
                CommonController.getInstance().postCompanyIdWithAk( "https://api.recruit.example/jp/app/v1/job/jobIsHcenough",
                    RecruitPreviewActivity.getIsHcenoughParams( activity ), activity,
                    RecruitPreviewActivity.getisHcenoughHandler( activity ),
                    JavaBaseBean.class );
            } else {
                // Only this branch sets position_id, in the map returned by getPositionParams.
                RecruitPreviewActivity.getPositionParams( activity )
                    .put( "position_id", RecruitPreviewActivity.getPositionId( activity ) );
                CommonController.getInstance().postCompanyIdWithAk( "https://api.recruit.example/jp/app/v1/job/hcNotEnough",
                    RecruitPreviewActivity.getNotEnoughParams( activity ), activity,
                    RecruitPreviewActivity.getNotEnoughHandler( activity ),
                    JavaBaseBean.class );
            }
        } else {
            // A null job detail is reported as a poor network, and the user is asked to check and
            // retry.
            Toast.makeText( activity, "您的网络不给力，请检查后重试", Toast.LENGTH_SHORT ).show();
        }
    }
}
