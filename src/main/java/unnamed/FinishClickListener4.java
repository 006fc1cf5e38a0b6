/*
 * Closes the detail activity it was built with whenever the bound view is clicked, by calling
 * finish on it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzLuckyMoneyMessageDetailActivity;

public class FinishClickListener4 implements View.OnClickListener {

	final DzLuckyMoneyMessageDetailActivity activity;
	
	public FinishClickListener4(DzLuckyMoneyMessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();		
	}

}
