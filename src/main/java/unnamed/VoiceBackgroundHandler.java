/*
 * Shows the blurred bitmap stored on the activity as the voice call background, with CENTER_CROP
 * scaling, for any message whatever its what value. The no-argument Handler constructor binds it
 * to the creating thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceBackgroundHandler extends Handler {
    final VoiceCallActivity activity;

    public VoiceBackgroundHandler(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        VoiceCallActivity.getBackgroundView(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
        VoiceCallActivity.getBackgroundView(activity).setImageBitmap(VoiceCallActivity.getBlurBitmap(activity));
    }
}
