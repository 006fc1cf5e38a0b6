/*
 * Click handler for the add-weight action on the position details screen. When the job detail
 * reports is_canWeight_t1 as 1 it only toasts. Otherwise it puts type "1" and the encrypted job id
 * into the activity's parameter maps. It then posts the activity's weight request parameters, and
 * the response goes to the add-weight handler.
 */
package unnamed;

import android.view.View;

import dy.bean.applyResume.AddweightResp;
import dy.controller.CommonController;
import dy.dz.PositionDetailsActivity;
import dy.util.AESUtilNew;
import dy.util.MentionUtil;

public class PositionAddWeightListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionAddWeightListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Requires the job detail response and its data to be loaded, or the chained field reads
        // throw.
        if (PositionDetailsActivity.getJobDetailResp(activity).data.jobDetail.is_canWeight_t1 == 1) {
            MentionUtil.showToast(activity, "今日已加急");
        } else {
            PositionDetailsActivity.getWeightTypeParams(activity).put("type", "1");
            // If encryption throws, the trace is printed and the request is still sent, with
            // job_id holding whatever value the map already had.
            try {
                PositionDetailsActivity.getWeightJobParams(activity).put("job_id", AESUtilNew.encrypt(PositionDetailsActivity.getJobId(activity)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonController.getInstance().postCompanyIdWithAk("http://jp.recruit.example/jp/app/v1/job/addWeight",
                    PositionDetailsActivity.getWeightRequestParams(activity), activity, PositionDetailsActivity.getAddWeightHandler(activity), AddweightResp.class);
        }
    }
}
