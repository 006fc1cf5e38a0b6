/*
 * Calls finish on the held SelectLocateActivity when the view it listens to is clicked, closing
 * that screen.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLocateActivity;

public class SelectLocateCloseClickListener implements View.OnClickListener {
	final SelectLocateActivity activity;
	public SelectLocateCloseClickListener(SelectLocateActivity selectLocateActivity) {
		activity=selectLocateActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
