/*
 * Click listener that dismisses the popup window held by DzPersonInfoActivity; that popup must
 * exist before the first click.
 */
package unnamed;

import android.view.View;

import dy.dz.DzPersonInfoActivity;

public class DismissClickListener2 implements View.OnClickListener {
	final DzPersonInfoActivity activity;

	public DismissClickListener2(final DzPersonInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		DzPersonInfoActivity.getPopupWindow(this.activity).dismiss();
	}
}
