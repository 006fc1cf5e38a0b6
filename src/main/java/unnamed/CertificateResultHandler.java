package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CertificateResp;
import dy.dz.AuthenticationAllActivity;
import dy.util.MentionUtil;

/**
 * Handles the upload reply for a certificate photo. On success it marks the step for the current
 * certificate type as done and clears the photo files; otherwise it shows the error text.
 */
public class CertificateResultHandler extends Handler {
    final AuthenticationAllActivity activity;
    public CertificateResultHandler(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CertificateResp resp = (CertificateResp) msg.obj;
        if (resp.success == 1) {
            // Type 1 sets the crop step and type 2 the pick step. The submit listener refuses to
            // send until both are non-zero, so each photo must have uploaded successfully at least
            // once.
            if (AuthenticationAllActivity.getCertificateType(activity) == 1) {
                AuthenticationAllActivity.setCropStep(activity, 1);
            }
            if (AuthenticationAllActivity.getCertificateType(activity) == 2) {
                AuthenticationAllActivity.setPickStep(activity, 1);
            }
            AuthenticationAllActivity.clearPhotoFiles(activity);
        } else {
            MentionUtil.showToast(activity, resp.error);
        }
    }
}
