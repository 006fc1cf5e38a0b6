/*
 * Runs the activity's city filter on every text change of the search field, passing the full
 * current text. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import dy.job.IntentCityActivity;

public class IntentCitySearchWatcher implements TextWatcher {
    final IntentCityActivity activity;

    public IntentCitySearchWatcher(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any exception thrown while filtering is logged and swallowed, so it does not propagate
        // out of the text callback.
        try {
            IntentCityActivity.filterData(activity,s.toString());
        } catch (Exception e) {
            Log.e("CityActivity", e.toString());
        }
    }

    @Override public void afterTextChanged(Editable s) { }
}
