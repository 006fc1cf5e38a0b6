/*
 * Click listener whose empty onClick ignores every click and leaves the stored owner unused.
 */
package unnamed;

import android.view.View;

class ExpiredDialogCancelListener implements View.OnClickListener {
	final RedPackItemClickListener owner;
	ExpiredDialogCancelListener(RedPackItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}
}
