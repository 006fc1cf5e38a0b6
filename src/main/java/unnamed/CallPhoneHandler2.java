/*
 * Receives the call-phone reply. When the request succeeded and the returned status is "1", it
 * opens the dialer with the returned number. On success with any other status it shows the
 * returned message, and on a failed reply it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.CallPhoneResp;
import dy.dz.DzPersonInfoActivity;

public class CallPhoneHandler2 extends Handler {
    final DzPersonInfoActivity activity;

    public CallPhoneHandler2(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CallPhoneResp resp = (CallPhoneResp) msg.obj;
        if (resp.success == 1) {
            if (TextUtils.equals(resp.list.status, "1")) {
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed for this intent.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + resp.list.mobile));
                activity.startActivity(intent);
            } else {
                DzPersonInfoActivity.showMessage(activity, resp.list.message);
            }
        }
    }
}
