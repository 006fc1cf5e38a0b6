/*
 * Click listener that closes the IdentificationIDActivity by calling finish; unlike a successful
 * submit, it sets no result code.
 */
package unnamed;

import android.view.View;

import dy.job.IdentificationIDActivity;

/**
 * 返回
 * 
 *
 */
public class IdentificationBackListener implements View.OnClickListener {

	final IdentificationIDActivity activity;

	public IdentificationBackListener(IdentificationIDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
