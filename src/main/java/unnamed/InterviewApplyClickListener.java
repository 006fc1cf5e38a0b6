/*
 * Changes a candidate's application status. If the resume is marked as not considered (is_think
 * "0"), it only shows a toast. Otherwise it adds apply_id to the activity's apply parameters and
 * posts the activity's apply map with postWithAK, and the reply goes to the apply handler.
 */
package unnamed;

import android.view.View;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.dz.DzCandidateDetailActivity_2;
import dy.util.MentionUtil;

public class InterviewApplyClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public InterviewApplyClickListener(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getResp().data.resumeInfo.is_think.equals("0")){
            MentionUtil.showToast(activity,"已设置为不考虑");
        }else {
            activity.getApplyParams().put("apply_id",activity.getResp().data.resumeInfo.apply_id);
            CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/app/v1/apply/applyStatus", activity.getApplyMap(), activity, activity.getApplyHandler(), JavaBaseBean.class);
        }
    }
}
