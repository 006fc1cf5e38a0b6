/*
 * Receives the resume preview reply and stores it on the activity, where the preview's click
 * handlers read it. It then fills and shows the resume layout. A failed reply or a null list hides
 * the layout and shows a toast asking the user to retry after a network error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MyResumePreviewInfoResp;
import dy.job.FirstPreviewResumeActivity;
import dy.util.MentionUtil;

public class PreviewResumeHandler extends Handler {
    final FirstPreviewResumeActivity activity;

    public PreviewResumeHandler(FirstPreviewResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The reply is stored before any check, so even a failed reply replaces the earlier
        // response that the click handlers read on their next tap.
        FirstPreviewResumeActivity.setResumeResp(activity, (MyResumePreviewInfoResp) message.obj);
        // Both success equal to 1 and a non-null list are required, and showResume is never called
        // otherwise.
        if ((FirstPreviewResumeActivity.getResumeResp(activity).success == 1) && (FirstPreviewResumeActivity.getResumeResp(activity).list != null)) {
            // A failure while filling the views is printed. The layout is then hidden and an error toast appears.
            try {
                FirstPreviewResumeActivity.showResume(activity, FirstPreviewResumeActivity.getResumeResp(activity));
                // The layout becomes visible only after showResume returns without throwing.
                FirstPreviewResumeActivity.getResumeLayout(activity).setVisibility(View.VISIBLE);
            } catch (Exception exp) {
                exp.printStackTrace();
                FirstPreviewResumeActivity.getResumeLayout(activity).setVisibility(View.GONE);
                MentionUtil.showToast(activity, "网络错误，请稍后重试");
            }
        } else {
            FirstPreviewResumeActivity.getResumeLayout(activity).setVisibility(View.GONE);
            MentionUtil.showToast(activity, "网络错误，请稍后重试");
        }
    }
}
