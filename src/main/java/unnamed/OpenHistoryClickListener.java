/*
 * Click listener that starts GrabLuckyMoneyHistoryActivity from the grab screen with an intent
 * that carries no extras; the clicked view is ignored, and the calling activity is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.GrabLuckyMoneyActivity;
import dy.job.GrabLuckyMoneyHistoryActivity;

public class OpenHistoryClickListener implements View.OnClickListener {

	final GrabLuckyMoneyActivity activity;
	
	public OpenHistoryClickListener(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, GrabLuckyMoneyHistoryActivity.class);
		this.activity.startActivity(intent);
	}
	
}
