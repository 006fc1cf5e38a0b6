/*
 * Stores every resume reply on the activity whatever its outcome, and asks the activity to show
 * the resume only when success is 1. The stored reply may therefore be a failed one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzRecommendActivity;

public class RecommendResumeHandler extends Handler {
    final DzRecommendActivity activity;

    public RecommendResumeHandler(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DzRecommendActivity.setResumeResp(activity, (MyResumePreviewInfoResp) msg.obj);

        if (DzRecommendActivity.getResumeResp(activity).success == 1) {
            DzRecommendActivity.showResume(activity, DzRecommendActivity.getResumeResp(activity));
        }
    }
}
