/*
 * Click listener that opens GrabLuckyMoneySuccessActivity for the red pack in the stored grab
 * response, passing that pack's hb_id, and then dismisses the result dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.GrabLuckyMoneyActivity;
import dy.job.GrabLuckyMoneySuccessActivity;

public class OpenSuccessClickListener implements View.OnClickListener {
	
	final GrabLuckyMoneyActivity activity;
	
	public OpenSuccessClickListener(GrabLuckyMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, GrabLuckyMoneySuccessActivity.class);
		// Requires getGrabResp to return a response with list.redpack_info set, or this line throws
		// NullPointerException.
		intent.putExtra("hb_id", GrabLuckyMoneyActivity.getGrabResp(this.activity).list.redpack_info.hb_id);
		this.activity.startActivity(intent);
		// Dismissal runs after startActivity returns; if reading getGrabResp throws above, the
		// dialog stays shown.
		GrabLuckyMoneyActivity.getResultDialog(this.activity).dismiss();
	}
	
}
