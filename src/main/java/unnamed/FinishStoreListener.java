/*
 * Click listener that finishes InterviewResumeStoreActivity on any click, returning the user to
 * the previous screen in the back stack.
 */
package unnamed;

import android.view.View;

import dy.dz.InterviewResumeStoreActivity;

public class FinishStoreListener
        implements View.OnClickListener {
    final InterviewResumeStoreActivity activity;

    public FinishStoreListener(InterviewResumeStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
