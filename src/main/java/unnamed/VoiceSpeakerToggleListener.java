/*
 * Switches audio output between the loudspeaker and the built-in speaker on each tap. The
 * activity's speaker flag chooses the branch. Each branch updates the icon and label color and
 * calls closeSpeakerOn or openSpeakerOn. It then stores the new flag so the next tap reverses it.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceSpeakerToggleListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    public VoiceSpeakerToggleListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        if (VoiceCallActivity.isSpeakerOn(activity)) {
            // 切换到内置扬声器
            VoiceCallActivity.getSpeakerImage(activity).setImageResource(R.drawable.em_icon_speaker_normal);
            VoiceCallActivity.getSpeakerText(activity).setTextColor(activity.getResources().getColor(R.color.white));
            activity.closeSpeakerOn();
            VoiceCallActivity.setSpeakerOn(activity, false);
        } else {
            // 切换到外放
            VoiceCallActivity.getSpeakerImage(activity).setImageResource(R.drawable.em_icon_speaker_on);
            VoiceCallActivity.getSpeakerText(activity).setTextColor(activity.getResources().getColor(R.color.black));
            activity.openSpeakerOn();
            VoiceCallActivity.setSpeakerOn(activity, true);
        }
    }
}
