/*
 * Selects certificate type 2 on the combined authentication screen, opens the photo-source dialog,
 * and resets the stored "certificate_number" preference to "0".
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationAllActivity;
import dy.util.SharedPreferenceUtil;

/**
 * 名片认证图片选择
 */
public class CertificateTypeTwoClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    public CertificateTypeTwoClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The type set here decides, when the upload reply arrives, that the pick step is the one
        // marked done.
        AuthenticationAllActivity.setCertificateType(activity, 2);
        AuthenticationAllActivity.openPhotoDialog(activity);
        SharedPreferenceUtil.putInfoString(activity, "certificate_number", "0");
    }
}
