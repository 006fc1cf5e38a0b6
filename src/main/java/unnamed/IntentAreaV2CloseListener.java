/*
 * Click handler that finishes the IntentAreaActivityV2 it holds, closing the multi-district screen
 * without posting any selection.
 */
package unnamed;

import android.view.View;

import dy.job.IntentAreaActivityV2;

public class IntentAreaV2CloseListener implements View.OnClickListener {
    final IntentAreaActivityV2 activity;

    public IntentAreaV2CloseListener(IntentAreaActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
