/*
 * Stores the resume preview response on the message list activity and shows the preview only when
 * success is 1. Other values are stored but not displayed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzMessageListActivity;

public class ResumePreviewHandler3 extends Handler {
    final DzMessageListActivity activity;

    public ResumePreviewHandler3(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DzMessageListActivity.setResumePreviewResp(activity, (MyResumePreviewInfoResp) msg.obj);
        if (DzMessageListActivity.getResumePreviewResp(activity).success == 1) {
            DzMessageListActivity.showResumePreview(activity, DzMessageListActivity.getResumePreviewResp(activity));
        }
    }
}
