/*
 * Takes the About Us response delivered on this handler's thread and passes it to the activity's
 * static setter. The About Us click listeners read it back through the matching getter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AboutUsResp;
import dy.job.AboutUsActivity;

public class AboutUsResultHandler extends Handler {
    final AboutUsActivity activity;

    public AboutUsResultHandler(AboutUsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is cast without a check, so every message sent here must carry an AboutUsResp or
        // null.
        AboutUsResp aboutUsResp = (AboutUsResp) msg.obj;
        AboutUsActivity.setAboutUsResp(aboutUsResp);
    }
}
