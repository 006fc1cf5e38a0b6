/*
 * Dismisses the fragment's red-pack dialog on click; any dismiss listener registered on that
 * dialog runs from this call.
 */
package unnamed;

import android.view.View;

import dy.fragment.FindJobNewFragment;

public class DismissDialogClickListener3 implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public DismissDialogClickListener3(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		FindJobNewFragment.getRedPackDialog(this.fragment).dismiss();
	}
}
