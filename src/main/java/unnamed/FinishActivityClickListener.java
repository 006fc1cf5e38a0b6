/*
 * Closes the DzSelectedMerchantTypeActivity it was built with when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSelectedMerchantTypeActivity;

public class FinishActivityClickListener implements View.OnClickListener {
	final DzSelectedMerchantTypeActivity activity;

	public FinishActivityClickListener(DzSelectedMerchantTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
