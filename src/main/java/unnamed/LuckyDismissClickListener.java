/*
 * Dismisses the fragment's lucky-money dialog on click, reaching the fragment through the result
 * handler that created this listener.
 */
package unnamed;

import android.view.View;

import dy.fragment.FindJobNewFragment;

 class LuckyDismissClickListener implements View.OnClickListener {

    final LuckyMoneyResultHandler owner;
	LuckyDismissClickListener(LuckyMoneyResultHandler owner)
	{
		this.owner=owner;
	}			
	
@Override
public void onClick(View v) {
	FindJobNewFragment.getLuckyDialog(owner.fragment).dismiss();
}
}
