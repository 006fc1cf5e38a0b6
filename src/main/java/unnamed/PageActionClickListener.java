package unnamed;

import android.view.View;

import dy.job.GetLuckyMoneyActivity;

public class PageActionClickListener implements View.OnClickListener {

	final GetLuckyMoneyActivity activity;
	
	public PageActionClickListener(GetLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every click goes straight to loadNextPage with the activity; the clicked view is not used.
		GetLuckyMoneyActivity.loadNextPage(activity);
	}

}
