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
		// Nothing happens unless isLoaded returns true; then setLoaded(false) and setRefresh(true) both run before loadRedPackList.
		if (GetLuckyMoneyActivity.isLoaded(activity)) {
			GetLuckyMoneyActivity.setLoaded(this.activity, false);
			GetLuckyMoneyActivity.setRefresh(this.activity, true);
			GetLuckyMoneyActivity.loadRedPackList(this.activity);
		}
	}

}
