/*
 * On each click, calls SelectAddressActivity.loadPositions for the held activity, as
 * SelectAddressSecondClickListener also does.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectAddressActivity;

public class SelectAddressFirstClickListener implements View.OnClickListener {
	final SelectAddressActivity activity;
	public SelectAddressFirstClickListener(SelectAddressActivity selectAddressActivity) {
		activity=selectAddressActivity;
	}

	@Override
	public void onClick(View v) {
		SelectAddressActivity.loadPositions(activity);
	}
}
