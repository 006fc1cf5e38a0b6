/*
 * Rebuilds FragmentTabHost.SavedState objects from a Parcel and creates typed arrays for them, as
 * Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

/**
 * FragmentTabHost.SavedState 的 Parcelable 创建器。
 */
public final class TabHostSavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {

    /**
     * Create a new instance of the creator.
     */
    public TabHostSavedStateCreator() {
    }

    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel in) {
        // The SavedState is rebuilt from the parcel, with null passed as the second constructor
        // argument.
        return new FragmentTabHost.SavedState(in, null);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int size) {
        // The array holds size null slots.
        return new FragmentTabHost.SavedState[size];
    }
}
