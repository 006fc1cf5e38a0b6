/*
 * Switches the main screen to the recruit tab and works like the found and conversation tabs, here
 * with tag "dzone" and bottom button index 1. It leaves early when that tagged fragment is visible
 * and creates the recruit fragment on first use. It then hides the current fragment, updates the
 * current pointer, adds the fragment once and shows it in a single commit.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.fragment.RecruitNewFragment;
import dy.util.CurrentBottomState_DZ;

public class RecruitTabClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public RecruitTabClickListener(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dzone") != null &&
				DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dzone").isVisible()) {
			return;
		}
		if (DzMainActivity.getRecruitFragment(activity) == null) {
			DzMainActivity.setRecruitFragment(activity, new RecruitNewFragment());
		}
		FragmentTransaction transaction = DzMainActivity.getTabFragmentManager(activity).beginTransaction();
		transaction.hide(DzMainActivity.getCurrentFragment(activity));

		CurrentBottomState_DZ.changeBottomButtonsState_DZ(activity, 1);
		DzMainActivity.setCurrentFragment(activity, DzMainActivity.getRecruitFragment(activity));
		// The attached flag blocks a second add while isAdded can still be false, because a
		// committed transaction runs later.
		if (!DzMainActivity.getRecruitFragment(activity).isAdded() && !DzMainActivity.isRecruitAttached(activity)) {
			transaction.add(R.id.content_layout, DzMainActivity.getRecruitFragment(activity), "dzone");
			DzMainActivity.setRecruitAttached(activity, true);
		}
		transaction.show(DzMainActivity.getRecruitFragment(activity)).commit();		
	}

}
