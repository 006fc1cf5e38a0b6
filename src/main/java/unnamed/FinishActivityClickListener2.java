/*
 * Click handler that finishes the experience list activity; this listener sets no result before
 * finishing.
 */
package unnamed;

import android.view.View;

import dy.job.ExperienceListActivity;

public class FinishActivityClickListener2 implements View.OnClickListener {
    final ExperienceListActivity activity;

    public FinishActivityClickListener2(ExperienceListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
