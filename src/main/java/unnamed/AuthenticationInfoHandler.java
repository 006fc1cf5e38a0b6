/*
 * Stores the authentication record delivered by a message on the authentication activity, where
 * the click listeners read its photo paths when opening the certificate and card screens.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.Authentication;
import dy.dz.AuthenticationActivity;

public class AuthenticationInfoHandler extends Handler {
    final AuthenticationActivity activity;
    public AuthenticationInfoHandler(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AuthenticationActivity.setAuthentication(activity, (Authentication) msg.obj);

        if (AuthenticationActivity.getAuthentication(activity).success == 1) {
        }
    }
}
