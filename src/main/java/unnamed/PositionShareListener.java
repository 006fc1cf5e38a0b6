/*
 * Share click handler for the position details screen. When is_canWeight_t2 is 1 it only toasts.
 * Otherwise it sets type "2" in the share parameters and passes the job detail's share data to
 * shareJob, the counterpart of type "1" in PositionAddWeightListener.
 */
package unnamed;

import android.view.View;

import dy.dz.PositionDetailsActivity;
import dy.util.MentionUtil;

public class PositionShareListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionShareListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PositionDetailsActivity.getJobDetailResp(activity).data.jobDetail.is_canWeight_t2 == 1) {
            MentionUtil.showToast(activity, "今日已加急");
        } else {
            PositionDetailsActivity.getShareParams(activity).put("type", "2");
            PositionDetailsActivity.shareJob(activity, PositionDetailsActivity.getJobDetailResp(activity).data.share);
        }
    }
}
