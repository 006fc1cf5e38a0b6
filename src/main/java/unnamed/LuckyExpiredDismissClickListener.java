/*
 * Closes the lucky-money dialog shown when the red pack was already grabbed, reaching the fragment
 * through the owning result handler.
 */
package unnamed;

import android.view.View;

import dy.fragment.FindJobNewFragment;

 class LuckyExpiredDismissClickListener implements View.OnClickListener {

	final LuckyMoneyResultHandler owner;
	LuckyExpiredDismissClickListener(LuckyMoneyResultHandler owner)
	{
		this.owner=owner;
	}			
	
@Override
public void onClick(View v) {
	FindJobNewFragment.getLuckyDialog(owner.fragment).dismiss();
}
}
