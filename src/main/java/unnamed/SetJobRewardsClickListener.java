/*
 * Sets job rewards for a candidate. Only when the response's is_click is "1" does it put the
 * interview id, user id and rewards type into the activity's maps and post the activity's rewards
 * parameters, and the reply goes to the rewards handler.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.DzCandidateDetailActivity;

public class SetJobRewardsClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity activity;

    public SetJobRewardsClickListener(DzCandidateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other is_click value makes the click do nothing.
        if (activity.getResp().data.is_click.equals("1")){
            activity.getInterviewMap().put("interview_id",activity.getResp().data.interview.interview_id);
            activity.getUserMap().put("user_id",activity.getResp().data.resumeInfo.user_id);
            activity.getTypeMap().put("type",activity.getResp().data.rewards_type);
            CommonController.getInstance().post("http://api.recruit.example/company/setJobRewardsV2", activity.getRewardsParams(), activity, activity.getRewardsHandler(), BaseBean.class);
        }
    }
}
