/*
 * Closes the About Us screen when the view this listener is attached to is clicked, by calling
 * finish on the activity passed in at construction.
 */
package unnamed;

import android.view.View;

import dy.job.AboutUsActivity;

public class AboutUsFinishClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    public AboutUsFinishClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
