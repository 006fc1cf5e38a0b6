package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

/**
 * Click handler that calls dismiss() on what getNoLuckyMoneyDialog returns for the owner's activity.
 */
class DialogDismissListener implements View.OnClickListener {

	final GetLuckyMoneyResultHandler owner;
	
	DialogDismissListener(GetLuckyMoneyResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		GetLuckyMoneyActivity.getNoLuckyMoneyDialog(owner.activity).dismiss();
	}
	
}
