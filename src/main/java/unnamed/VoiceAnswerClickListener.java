/*
 * Handles the answer button: it disables the button so repeated taps cannot queue more messages,
 * then sends what 3 to the activity's handler.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceAnswerClickListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    public VoiceAnswerClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        VoiceCallActivity.getAnswerButton(activity).setEnabled(false);
        activity.handler.sendEmptyMessage(3);
    }
}
