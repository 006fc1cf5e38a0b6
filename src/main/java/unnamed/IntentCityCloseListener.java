/*
 * Click handler that closes the city selection screen by finishing the IntentCityActivity it was
 * given.
 */
package unnamed;

import android.view.View;

import dy.job.IntentCityActivity;

public class IntentCityCloseListener implements View.OnClickListener {
    final IntentCityActivity activity;

    public IntentCityCloseListener(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
