package unnamed;

import android.view.View;

import dy.job.EditPhotoSelectActivity;

/**
 * Closes the photo picker; this listener itself sets no result.
 */
public class FinishClickListener implements View.OnClickListener {
    final EditPhotoSelectActivity activity;

    public FinishClickListener(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
