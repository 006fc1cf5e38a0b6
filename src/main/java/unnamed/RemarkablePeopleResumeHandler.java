/*
 * Takes the parsed resume reply and stores it on the activity. It binds the reply to the screen
 * only when its success code is 1; with any other code the reply is still stored, but the screen
 * stays as it was.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.RemarkablePeopleActivity;

public class RemarkablePeopleResumeHandler extends Handler {

    final RemarkablePeopleActivity activity;

    public RemarkablePeopleResumeHandler(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The reply is stored before the check, so later reads on the activity see it even when it
        // failed.
        RemarkablePeopleActivity.setResumeResp(activity, (MyResumePreviewInfoResp) msg.obj);
        if (RemarkablePeopleActivity.getResumeResp(activity).success == 1) {
            RemarkablePeopleActivity.bindResume(activity, RemarkablePeopleActivity.getResumeResp(activity));
        }
    }
}
