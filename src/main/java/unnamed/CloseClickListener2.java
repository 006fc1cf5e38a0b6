/*
 * Click listener that closes GetCashActivity by calling finish on it.
 */
package unnamed;

import android.view.View;

import dy.dz.GetCashActivity;

public class CloseClickListener2 implements View.OnClickListener {
	
	final GetCashActivity activity;
	
	public CloseClickListener2(GetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
