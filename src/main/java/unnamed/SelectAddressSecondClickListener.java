/*
 * On each click, calls SelectAddressActivity.loadPositions for the held activity, the same action
 * as SelectAddressFirstClickListener.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectAddressActivity;

public class SelectAddressSecondClickListener implements View.OnClickListener {
	final SelectAddressActivity activity;
	public SelectAddressSecondClickListener(SelectAddressActivity selectAddressActivity) {
		activity=selectAddressActivity;
	}

	@Override
	public void onClick(View v) {
		SelectAddressActivity.loadPositions(activity);
	}
}
