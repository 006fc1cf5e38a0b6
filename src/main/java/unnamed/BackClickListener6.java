/*
 * Closes the education detail screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.job.EducationDetailActivity;

public class BackClickListener6 implements View.OnClickListener {
    final EducationDetailActivity activity;

    public BackClickListener6(EducationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
