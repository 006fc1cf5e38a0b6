package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInputCompatBase;

/**
 * RemoteInput results through the platform's android.app.RemoteInput (API 20 and up).
 */
public class RemoteInputCompatUtils {

    public static Bundle getResultsFromIntent(Intent intent) {
        return android.app.RemoteInput.getResultsFromIntent(intent);
    }

    public static void addResultsToIntent(RemoteInputCompatBase.RemoteInput[] remoteInputs, Intent intent, Bundle results) {
        android.app.RemoteInput.addResultsToIntent(fromCompat(remoteInputs), intent, results);
    }

    public static android.app.RemoteInput[] fromCompat(RemoteInputCompatBase.RemoteInput[] inputs) {
        android.app.RemoteInput[] result = new android.app.RemoteInput[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            result[i] = new android.app.RemoteInput.Builder(inputs[i].getResultKey())
                    .setLabel(inputs[i].getLabel())
                    .setChoices(inputs[i].getChoices())
                    .setAllowFreeFormInput(inputs[i].getAllowFreeFormInput())
                    .addExtras(inputs[i].getExtras())
                    .build();
        }
        return result;
    }
}
