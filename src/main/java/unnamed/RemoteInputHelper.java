/*
 * Contract for writing RemoteInput results into an Intent and reading them back as a Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

public interface RemoteInputHelper {
    void addResultsToIntent(RemoteInput[] remoteInputs, Intent intent,
                                   Bundle results);
    Bundle getResultsFromIntent(Intent intent);
}
