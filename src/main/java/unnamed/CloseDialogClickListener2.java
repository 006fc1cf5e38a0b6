package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

/**
 * Click handler that only calls dismiss() on what getLuckyMoneyDialog returns for the activity.
 */
public class CloseDialogClickListener2 implements View.OnClickListener {
	
	final GetLuckyMoneyActivity activity;
	
	public CloseDialogClickListener2(GetLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GetLuckyMoneyActivity.getLuckyMoneyDialog(this.activity).dismiss();
	}
	
}
