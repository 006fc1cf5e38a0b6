package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CertificateResp;
import dy.dz.AuthenticationCallingCardActivity;
import dy.util.MentionUtil;

/**
 * Handles the reply to a calling-card submission. On success it tells the activity the save
 * succeeded and closes it; otherwise it shows the server's error text as a toast.
 */
public class CallingCardResultHandler extends Handler {
    final AuthenticationCallingCardActivity activity;
    public CallingCardResultHandler(AuthenticationCallingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a CertificateResp, or the cast throws.
        CertificateResp resp = (CertificateResp) msg.obj;
        if (resp.success == 1) {
            AuthenticationCallingCardActivity.saveSuccess(activity);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, resp.error);
        }
    }
}
