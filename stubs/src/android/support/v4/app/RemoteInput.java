// Stand-in for support-v4's android.support.v4.app.RemoteInput (absent from 19.1.0).
package android.support.v4.app;

import android.os.Bundle;

import unnamed.RemoteInputFactory;

public class RemoteInput extends RemoteInputCompatBase.RemoteInput {
    public static final RemoteInputCompatBase.RemoteInput.Factory FACTORY = new RemoteInputFactory();
    private final String resultKey;
    private final CharSequence label;
    private final CharSequence[] choices;
    private final boolean allowFreeFormInput;
    private final Bundle extras;

    public RemoteInput(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, Bundle extras) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.extras = extras != null ? extras : new Bundle();
    }

    @Override
    public String getResultKey() {
        return resultKey;
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public CharSequence[] getChoices() {
        return choices;
    }

    @Override
    public boolean getAllowFreeFormInput() {
        return allowFreeFormInput;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }
}
