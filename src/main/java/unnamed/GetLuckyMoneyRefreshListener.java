package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import dy.job.GetLuckyMoneyActivity;

public class GetLuckyMoneyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final GetLuckyMoneyActivity activity;
	
	public GetLuckyMoneyRefreshListener(GetLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A swipe-down calls b with true, then a with "1", then n, in that order.
		GetLuckyMoneyActivity.b(activity, true);
		GetLuckyMoneyActivity.a(activity, "1");
		GetLuckyMoneyActivity.n(activity);
	}
	
}
