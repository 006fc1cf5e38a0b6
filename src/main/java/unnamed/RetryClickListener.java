package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

public class RetryClickListener implements View.OnClickListener {

	final GetLuckyMoneyActivity activity;
	
	public RetryClickListener(GetLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless o returns true; then a(false) and b(true) both run before n.
		if (GetLuckyMoneyActivity.o(activity)) {
			GetLuckyMoneyActivity.a(this.activity, false);
			GetLuckyMoneyActivity.b(this.activity, true);
			GetLuckyMoneyActivity.n(this.activity);
		}
	}

}
