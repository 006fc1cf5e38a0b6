/*
 * Switches the main screen to the found tab. It returns early if the fragment tagged "dztwo" is
 * already visible, and creates the found fragment on first use. It then hides the current
 * fragment, marks bottom button 2, adds the fragment only once and shows it. Unlike the
 * conversation tab, there is no login check here.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.fragment.DZFoundFragment;
import dy.util.CurrentBottomState_DZ;

public class FoundTabClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public FoundTabClickListener(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dztwo") != null &&
				DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dztwo").isVisible()) {
			return;
		}
		if (DzMainActivity.getFoundFragment(activity) == null) {
			DzMainActivity.setFoundFragment(activity, new DZFoundFragment());
		}
		FragmentTransaction transaction = DzMainActivity.getTabFragmentManager(activity).beginTransaction();
		// The hide targets the old current fragment, before setCurrentFragment points it at the
		// found fragment.
		transaction.hide(DzMainActivity.getCurrentFragment(activity));
		CurrentBottomState_DZ.changeBottomButtonsState_DZ(activity, 2);
		DzMainActivity.setCurrentFragment(activity, DzMainActivity.getFoundFragment(activity));
		if (!DzMainActivity.getFoundFragment(activity).isAdded() && !DzMainActivity.isFoundAttached(activity)) {
			transaction.add(R.id.content_layout, DzMainActivity.getFoundFragment(activity), "dztwo");
			DzMainActivity.setFoundAttached(activity, true);
		}
		transaction.show(DzMainActivity.getFoundFragment(activity)).commit();
	}

}
