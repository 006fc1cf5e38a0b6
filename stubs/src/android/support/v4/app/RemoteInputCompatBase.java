// Stand-in for support-v4's android.support.v4.app.RemoteInputCompatBase (absent from 19.1.0).
package android.support.v4.app;

import android.os.Bundle;

public class RemoteInputCompatBase {

    public abstract static class RemoteInput {
        public abstract String getResultKey();

        public abstract CharSequence getLabel();

        public abstract CharSequence[] getChoices();

        public abstract boolean getAllowFreeFormInput();

        public abstract Bundle getExtras();

        public interface Factory {
            RemoteInput build(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, Bundle extras);

            RemoteInput[] newArray(int size);
        }
    }
}
