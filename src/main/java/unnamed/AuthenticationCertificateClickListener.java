/*
 * Opens the certificate authentication screen from the authentication screen, forwarding the first
 * photo as "logo1" and the company status as "state1" when each is present. Both values come from
 * state that the authentication screen's handlers store. A click before those responses arrive
 * starts the screen without the extras.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.AuthenticationActivity;
import dy.dz.AuthenticationCertificateActivity;

/**
 * 点击跳转到证书认证页面
 */
public class AuthenticationCertificateClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    public AuthenticationCertificateClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AuthenticationCertificateActivity.class);
        // TextUtils.isEmpty treats both null and "" as empty, so the target screen gets no "logo1"
        // extra rather than an empty one.
        if (AuthenticationActivity.getAuthentication(activity) != null && !TextUtils.isEmpty(
                AuthenticationActivity.getAuthentication(activity).list.photo1)) {
            intent.putExtra("logo1", AuthenticationActivity.getAuthentication(activity).list.photo1);
        }
        // The state is read from the status response, not from the authentication data, so it
        // is added only once both have arrived.
        if (AuthenticationActivity.getAuthentication(activity) != null
                && AuthenticationActivity.getFragmentResp(activity) != null && !TextUtils.isEmpty(
                AuthenticationActivity.getFragmentResp(activity).list.is_authentication)) {
            intent.putExtra("state1", AuthenticationActivity.getFragmentResp(activity).list.is_authentication);
        }
        activity.startActivity(intent);
    }
}
