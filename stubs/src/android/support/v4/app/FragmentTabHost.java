// Stand-in for support-v4's android.support.v4.app.FragmentTabHost, replacing the 19.1.0 jar's
// class, whose SavedState is package-private while the first commit's TabHostSavedStateCreator
// builds it from package unnamed. Keeps the current tab across a saved state.
package android.support.v4.app;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import unnamed.TabHostSavedStateCreator;

/**
 * Only keeps the current tab across saved state: the support library's class also has setup and
 * addTab, which attach a fragment to each tab.
 */
public class FragmentTabHost extends TabHost {

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.curTab = getCurrentTabTag();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentTabByTag(saved.curTab);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new TabHostSavedStateCreator();
        String curTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }
}
