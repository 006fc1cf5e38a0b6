/*
 * Factory that the support library's RemoteInput compatibility layer uses to create RemoteInput
 * objects and arrays. Each interface method forwards to a public helper that builds the concrete
 * android.support.v4.app.RemoteInput type.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.support.v4.app.RemoteInputCompatBase;

public final class RemoteInputFactory implements RemoteInputCompatBase.RemoteInput.Factory {

    @Override
    public RemoteInputCompatBase.RemoteInput build(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, Bundle extras) {
        return this.newRemoteInput(resultKey, label, choices, allowFreeFormInput, extras);
    }

    @Override
    public RemoteInputCompatBase.RemoteInput[] newArray(int size) {
        return this.newRemoteInputArray(size);
    }
		
	public RemoteInput newRemoteInput(String resultKey,CharSequence label,CharSequence[] choices,boolean allowFreeFormInput,Bundle extras) {
		return new RemoteInput(resultKey, label, choices, allowFreeFormInput, extras);
	}
	
	/**
	 * Returns an array of nulls of the given length; a negative size throws
	 * NegativeArraySizeException.
	 */
	public RemoteInput[] newRemoteInputArray(int size) {
		return new RemoteInput[size];
	}
}
