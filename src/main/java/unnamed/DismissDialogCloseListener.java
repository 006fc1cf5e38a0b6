package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

/**
 * Second listener of the dialog for a pack that was not received; each click calls dismiss() on
 * getNoLuckyMoneyDialog's result.
 */
class DismissDialogCloseListener implements View.OnClickListener {
	final RedPackItemClickListener owner;
	DismissDialogCloseListener(RedPackItemClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		GetLuckyMoneyActivity.getNoLuckyMoneyDialog(owner.adapter.activity).dismiss();
	}
}
