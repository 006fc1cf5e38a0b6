/*
 * Click listener that ignores every click; onClick leaves the stored owner unused.
 */
package unnamed;

import android.view.View;

class EmptyDialogClickListener implements View.OnClickListener {
	final RedPackItemClickListener owner;
	EmptyDialogClickListener(RedPackItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// do nothing here...
	}
}
