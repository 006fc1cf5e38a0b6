/*
 * Switches the main screen's bottom tab to the conversation page, or sends a logged-out user to
 * the code-login screen instead. The conversation fragment is created on first use and added once,
 * under the tag "dzthree", into the content layout. It is then shown in the same transaction that
 * hides the previous current fragment. The activity's current-fragment pointer and the bottom
 * button state (index 3) are updated to match.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMainActivity;
import dy.dz.fragment.MyDzConversationFragment;
import dy.util.CurrentBottomState_DZ;
import dy.util.SharedPreferenceUtil;

public class ConversationTabClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public ConversationTabClickListener(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!SharedPreferenceUtil.isLogin(activity)) {
			Intent it = new Intent(activity, DzCheckCodeLoginActivity.class);
			activity.startActivity(it);
		} else {
			// Tapping the tab while its fragment is already visible does nothing, so no
			// transaction is built.
			if (DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dzthree") != null && 
					DzMainActivity.getTabFragmentManager(activity).findFragmentByTag("dzthree").isVisible()) {
				return;
			}
			if (DzMainActivity.getConversationFragment(activity) == null) {
				DzMainActivity.setConversationFragment(activity, new MyDzConversationFragment());
			}
			FragmentTransaction transaction = DzMainActivity.getTabFragmentManager(activity).beginTransaction();
			// The hide acts on the old current fragment, so it must run before setCurrentFragment
			// replaces it.
			transaction.hide(DzMainActivity.getCurrentFragment(activity));
			
			CurrentBottomState_DZ.changeBottomButtonsState_DZ(activity, 3);
			DzMainActivity.setCurrentFragment(activity, DzMainActivity.getConversationFragment(activity));
			
			// Both the isAdded check and the attached flag keep the fragment from being added
			// twice under the same tag.
			if (!DzMainActivity.getConversationFragment(activity).isAdded() && !DzMainActivity.isConversationAttached(activity)) {
				transaction.add(R.id.content_layout, DzMainActivity.getConversationFragment(activity), "dzthree");
				DzMainActivity.setConversationAttached(activity, true);
			} 
			transaction.show(DzMainActivity.getConversationFragment(activity)).commit();
			
		}
		
	}

}
