package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

/**
 * Second listener of the expired-pack dialog; each click calls dismiss() on getNoLuckyMoneyDialog's result.
 */
class ExpiredDialogCloseListener implements View.OnClickListener {
	final RedPackItemClickListener owner;
	ExpiredDialogCloseListener(RedPackItemClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		GetLuckyMoneyActivity.getNoLuckyMoneyDialog(owner.adapter.activity).dismiss();
	}
}
