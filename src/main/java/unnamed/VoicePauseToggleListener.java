/*
 * Toggles sending of this side's voice in a voice call, with the activity's paused flag choosing
 * the direction. When the flag is set, the pause icon and text return to normal and white, and
 * resumeVoiceTransfer is called. When it is clear, they switch to the on icon and black, and
 * pauseVoiceTransfer is called.
 */
package unnamed;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import dy.huanxin.ui.VoiceCallActivity;

public class VoicePauseToggleListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    public VoicePauseToggleListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (VoiceCallActivity.isVoicePaused(activity)) {
            // 继续传递声音
            VoiceCallActivity.getPauseImage(activity).setImageResource(R.drawable.em_icon_pause_normal);
            VoiceCallActivity.getPauseText(activity).setTextColor(activity.getResources().getColor(R.color.white));
            // A HyphenateException is only printed, and the flag below is flipped either way, so
            // the next tap always takes the other branch.
            try {
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            VoiceCallActivity.setVoicePaused(activity, false);
        } else {
            // 暂停传递声音
            VoiceCallActivity.getPauseImage(activity).setImageResource(R.drawable.em_icon_pause_on);
            VoiceCallActivity.getPauseText(activity).setTextColor(activity.getResources().getColor(R.color.black));
            try {
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            VoiceCallActivity.setVoicePaused(activity, true);
        }
    }
}
