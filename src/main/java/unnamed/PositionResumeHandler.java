/*
 * Handler for the resume-preview response. It forwards the response to onResumeLoaded only when it
 * is non-null and success is 1, and ignores every other response without feedback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.PositionDetailsActivity;

public class PositionResumeHandler extends Handler {
    final PositionDetailsActivity activity;

    public PositionResumeHandler(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MyResumePreviewInfoResp resp = (MyResumePreviewInfoResp) msg.obj;
        if (resp != null && resp.success == 1) {
            PositionDetailsActivity.onResumeLoaded(activity, resp);
        }
    }
}
