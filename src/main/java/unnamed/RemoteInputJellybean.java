package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInputCompatBase;

/**
 * RemoteInput results before API 20: the answers for the inputs' keys ride in one Bundle extra.
 */
public class RemoteInputJellybean {
    static final String EXTRA_RESULTS_DATA = "android.remoteinput.resultsData";

    public static Bundle getResultsFromIntent(Intent intent) {
        return intent.getBundleExtra(EXTRA_RESULTS_DATA);
    }

    public static void addResultsToIntent(RemoteInputCompatBase.RemoteInput[] remoteInputs, Intent intent, Bundle results) {
        Bundle data = new Bundle();
        for (RemoteInputCompatBase.RemoteInput input : remoteInputs) {
            Object result = results.get(input.getResultKey());
            if (result instanceof CharSequence) {
                data.putCharSequence(input.getResultKey(), (CharSequence) result);
            }
        }
        intent.putExtra(EXTRA_RESULTS_DATA, data);
    }
}
