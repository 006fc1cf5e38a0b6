/*
 * Stores the resume preview reply on DzConnectActivity and asks the activity to display it only
 * when the reply's success code is 1. A failed reply is still stored, replacing the previous one,
 * but is not shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzConnectActivity;

public class ResumePreviewHandler extends Handler {

    final DzConnectActivity activity;
    public ResumePreviewHandler(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DzConnectActivity.setResumePreview(activity, (MyResumePreviewInfoResp) msg.obj);
        if (DzConnectActivity.getResumePreview(activity).success == 1) {
            DzConnectActivity.showResumePreview(activity, DzConnectActivity.getResumePreview(activity));
        }
    }
}
