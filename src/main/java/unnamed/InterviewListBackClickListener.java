/*
 * Closes the interview-list activity when clicked, by calling finish on the activity held since
 * construction.
 */
package unnamed;

import android.view.View;

import dy.dz.ChatInterviewListActivity;

public class InterviewListBackClickListener implements View.OnClickListener {
    final ChatInterviewListActivity activity;

    public InterviewListBackClickListener(ChatInterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
