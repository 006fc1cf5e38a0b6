/*
 * Stores a posted MyResumePreviewInfoResp on the activity's resumePreviewResp field, then calls
 * handlePreviewSuccess only when success equals 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzSystemMessagerListActivity;

public class MessagerResumePreviewHandler extends Handler {
    final DzSystemMessagerListActivity activity;

    public MessagerResumePreviewHandler(DzSystemMessagerListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The response is kept on the activity even when success is not 1, so later code there
        // always sees the latest result.
        this.activity.resumePreviewResp = (MyResumePreviewInfoResp) msg.obj;
        if (this.activity.resumePreviewResp.success == 1) {
            this.activity.handlePreviewSuccess(this.activity.resumePreviewResp);
        }
    }
}
