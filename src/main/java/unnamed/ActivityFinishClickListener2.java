/*
 * Click listener that closes the screen by finishing the RecruitPreviewActivity it was built with,
 * returning to whatever screen opened it.
 */
package unnamed;

import android.view.View;

import dy.dz.RecruitPreviewActivity;

public class ActivityFinishClickListener2 implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public ActivityFinishClickListener2( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.finish();
    }
}
