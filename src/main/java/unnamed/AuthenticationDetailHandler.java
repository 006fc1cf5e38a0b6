/*
 * Receives the loaded authentication record on the main thread, stores it on the combined
 * authentication activity, and fills that screen's form from it when success is 1. The title goes
 * into the input field, the expiry date into the date view, and the two photos into the front and
 * back images. Each field is applied only when it is non-empty, so missing data leaves that view
 * as it was.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.Authentication;
import dy.dz.AuthenticationAllActivity;

/**
 * 认证信息
 */
public class AuthenticationDetailHandler extends Handler {
    final AuthenticationAllActivity activity;

    public AuthenticationDetailHandler(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The record is stored before the success check, so even a failed reply replaces any
        // earlier one. msg.obj must be an Authentication, or the cast throws.
        AuthenticationAllActivity.setAuthentication(activity, (Authentication) msg.obj);

        if (AuthenticationAllActivity.getAuthentication(activity).success == 1) {
            if (!TextUtils.isEmpty(AuthenticationAllActivity.getAuthentication(activity).list.title)) {
                AuthenticationAllActivity.getInputEdit(activity).setText(AuthenticationAllActivity.getAuthentication(activity).list.title);
            }

            // expire_time is read as a compact YYYYMMDD string and shown as YYYY-MM-DD. It must
            // have at least eight characters, or substring throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(AuthenticationAllActivity.getAuthentication(activity).list.expire_time)) {
                String year = AuthenticationAllActivity.getAuthentication(activity).list.expire_time.substring(0, 4);
                String month = AuthenticationAllActivity.getAuthentication(activity).list.expire_time.substring(4, 6);
                String day = AuthenticationAllActivity.getAuthentication(activity).list.expire_time.substring(6, 8);
                AuthenticationAllActivity.getDateView(activity).setText(year + "-" + month + "-" + day);
            }

            // photo1 goes to the front image through one loader and photo4 to the back image
            // through another, each by URL or path as the loader accepts it.
            if (!TextUtils.isEmpty(AuthenticationAllActivity.getAuthentication(activity).list.photo1)) {
                AuthenticationAllActivity.getPhotoLoader(activity)
                        .displayImage(AuthenticationAllActivity.getAuthentication(activity).list.photo1,
                                AuthenticationAllActivity.getFrontImage(activity));
            }

            if (!TextUtils.isEmpty(AuthenticationAllActivity.getAuthentication(activity).list.photo4)) {
                AuthenticationAllActivity.getDisplayLoader(activity)
                        .displayImage(AuthenticationAllActivity.getAuthentication(activity).list.photo4,
                                AuthenticationAllActivity.getBackImage(activity));
            }
        }
    }
}
