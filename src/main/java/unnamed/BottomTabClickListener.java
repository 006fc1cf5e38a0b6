/*
 * Switches the main activity's content area to the "my" fragment when a bottom tab is clicked. It
 * creates the fragment lazily, hides whatever fragment is current, marks bottom button 4 as
 * active, and records the new fragment as current. All of this happens before the fragment is
 * shown, in a single committed transaction.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.fragment.DzMyFragment;
import dy.util.CurrentBottomState_DZ;

public class BottomTabClickListener implements View.OnClickListener {
    final DzMainActivity activity;

    public BottomTabClickListener(DzMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Creates the fragment on the first click only; later clicks reuse the instance stored on
        // the activity.
        if (DzMainActivity.getMyFragment(activity) == null) {
            DzMainActivity.setMyFragment(activity, new DzMyFragment());
        }
        FragmentTransaction trx = DzMainActivity.getFragmentManager(activity).beginTransaction();
        trx.hide(DzMainActivity.getCurrentFragment(activity));
        CurrentBottomState_DZ.changeBottomButtonsState_DZ(activity,
                4);
        DzMainActivity.setCurrentFragment(activity, (Fragment) DzMainActivity.getMyFragment(activity));
        // Both checks must be false to add. The activity flag stays true after the first add, so a
        // later click skips the add even before the committed transaction has run.
        if (!DzMainActivity.getMyFragment(activity).isAdded()
                && !DzMainActivity.isFourAdded(activity)) {
            trx.add(R.id.dz_main_content, DzMainActivity.getMyFragment(activity), "dzfour");
            DzMainActivity.setFourAdded(activity, true);
        }
        trx.show(DzMainActivity.getMyFragment(activity)).commit();
    }
}
