/*
 * Implements RemoteInputHelper by forwarding both calls unchanged to RemoteInputCompatUtils. One
 * call reads input results from an intent; the other adds results for the given RemoteInput array
 * to an intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

public class RemoteInputBridge implements RemoteInputHelper {
    @Override
    public Bundle getResultsFromIntent( Intent intent ) {
        return RemoteInputCompatUtils.getResultsFromIntent( intent );
    }

    @Override
    public void addResultsToIntent( RemoteInput[] remoteInputs, Intent intent, Bundle results ) {
        RemoteInputCompatUtils.addResultsToIntent( remoteInputs, intent, results );
    }
}
