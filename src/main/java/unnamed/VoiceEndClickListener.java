/*
 * Handles the hang-up button: it disables the button so repeated taps cannot queue more messages,
 * then sends what 4 to the activity's handler.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceEndClickListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    public VoiceEndClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        VoiceCallActivity.getHangupButton(activity).setEnabled(false);
        activity.handler.sendEmptyMessage(4);
    }
}
