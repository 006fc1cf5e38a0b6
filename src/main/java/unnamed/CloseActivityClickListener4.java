/*
 * Click handler that closes the map job-search screen by calling finish on the activity given to
 * the constructor.
 */
package unnamed;

import android.view.View;

import dy.job.FindJobByMapActivity;

public class CloseActivityClickListener4 implements View.OnClickListener {

    final FindJobByMapActivity activity;

    public CloseActivityClickListener4(FindJobByMapActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
