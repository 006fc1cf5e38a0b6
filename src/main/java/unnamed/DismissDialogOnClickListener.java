package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

/**
 * Behaves like DialogDismissListener: each click calls dismiss() on getNoLuckyMoneyDialog's result for the owner's
 * activity.
 */
class DismissDialogOnClickListener implements android.view.View.OnClickListener {
	final GetLuckyMoneyResultHandler owner;
	DismissDialogOnClickListener(GetLuckyMoneyResultHandler owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		GetLuckyMoneyActivity.getNoLuckyMoneyDialog(owner.activity).dismiss();
	}
}
