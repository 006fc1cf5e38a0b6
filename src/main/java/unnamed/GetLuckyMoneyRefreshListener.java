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
		// A swipe-down calls setRefresh with true, then resetToPage with "1", then loadRedPackList, in that order.
		GetLuckyMoneyActivity.setRefresh(activity, true);
		GetLuckyMoneyActivity.resetToPage(activity, "1");
		GetLuckyMoneyActivity.loadRedPackList(activity);
	}
	
}
