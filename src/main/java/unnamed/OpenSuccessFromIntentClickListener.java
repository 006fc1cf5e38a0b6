/*
 * Uses the same flow as opening the success screen from a grab response, but the hb_id comes from
 * the extra this activity was started with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.GrabLuckyMoneyActivity;
import dy.job.GrabLuckyMoneySuccessActivity;

public class OpenSuccessFromIntentClickListener implements View.OnClickListener {
	
	final GrabLuckyMoneyActivity activity;
	
	public OpenSuccessFromIntentClickListener(GrabLuckyMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, GrabLuckyMoneySuccessActivity.class);
		// If the extra is missing, getStringExtra returns null, and null is passed on as the hb_id
		// extra.
		intent.putExtra("hb_id", this.activity.getIntent().getStringExtra("hb_id"));
		this.activity.startActivity(intent);
		GrabLuckyMoneyActivity.getResultDialog(activity).dismiss();
	}
	
}
