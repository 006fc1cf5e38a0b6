/*
 * Closes the SelectAddressActivity it was built with by calling finish on it when the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectAddressActivity;

public class SelectAddressCloseClickListener implements View.OnClickListener {
	final SelectAddressActivity activity;
	public SelectAddressCloseClickListener(SelectAddressActivity selectAddressActivity) {
		activity=selectAddressActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
