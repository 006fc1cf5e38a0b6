/*
 * Handles the start button: it shows the started layout and removes the start layout from the
 * layout with GONE. It then disables the button against repeat taps and sends what 2 to the
 * activity's handler.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceStartClickListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    public VoiceStartClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        VoiceCallActivity.getStartedLayout(activity).setVisibility(View.VISIBLE);
        VoiceCallActivity.getStartLayout(activity).setVisibility(View.GONE);
        VoiceCallActivity.getStartButton(activity).setEnabled(false);
        activity.handler.sendEmptyMessage(2);
    }
}
