/*
 * Implements RemoteInputImpl by passing both calls straight to RemoteInputJellybean, which reads
 * remote-input results from an intent and adds results to one.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

public class RemoteInputImplJellybean implements RemoteInputImpl {

    @Override
    public Bundle getResultsFromIntent(Intent intent) {
        return RemoteInputJellybean.getResultsFromIntent(intent);
    }

    @Override
    public void addResultsToIntent(RemoteInput[] remoteInputs, Intent intent, Bundle results) {
        RemoteInputJellybean.addResultsToIntent(remoteInputs, intent, results);
    }
}
