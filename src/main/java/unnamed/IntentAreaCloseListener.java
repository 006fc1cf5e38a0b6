/*
 * Click handler that closes the district selection screen by finishing the IntentAreaActivity it
 * was given.
 */
package unnamed;

import android.view.View;

import dy.job.IntentAreaActivity;

public class IntentAreaCloseListener implements View.OnClickListener {
    final IntentAreaActivity activity;

    public IntentAreaCloseListener(IntentAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
