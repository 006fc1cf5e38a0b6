package unnamed;

import android.view.View;

import dy.job.PinAllMerchantActivity;

/**
 * Closes the merchant list screen when clicked by finishing PinAllMerchantActivity, returning to
 * the previous screen in the back stack.
 */
public class PinAllMerchantCloseListener implements View.OnClickListener {
	final PinAllMerchantActivity activity;

	public PinAllMerchantCloseListener(PinAllMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
