/*
 * Selects certificate type 1 on the combined authentication screen, opens the photo-source dialog,
 * and resets the stored "certificate_number" preference to "0".
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationAllActivity;
import dy.util.SharedPreferenceUtil;

/**
 * 营业执照认证选择
 */
public class CertificateTypeOneClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    public CertificateTypeOneClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The type set here decides, when the upload reply arrives, that the crop step is the one
        // marked done.
        AuthenticationAllActivity.setCertificateType(activity, 1);
        AuthenticationAllActivity.openPhotoDialog(activity);
        SharedPreferenceUtil.putInfoString(activity, "certificate_number", "0");
    }
}
