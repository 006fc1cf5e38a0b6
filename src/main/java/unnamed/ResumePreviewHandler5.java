/*
 * Stores the MyResumePreviewInfoResp reply on ILikePersonActivity before checking it, so the
 * activity keeps even a failed reply. The resume preview is shown only when success is 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.ILikePersonActivity;

public class ResumePreviewHandler5
        extends Handler {
    final ILikePersonActivity activity;

    public ResumePreviewHandler5(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        ILikePersonActivity.setResumePreviewResp(this.activity, (MyResumePreviewInfoResp) message.obj);
        if (ILikePersonActivity.getResumePreviewResp(this.activity).success == 1) {
            ILikePersonActivity.showResumePreview(this.activity, ILikePersonActivity.getResumePreviewResp(this.activity));
        }

    }
}
