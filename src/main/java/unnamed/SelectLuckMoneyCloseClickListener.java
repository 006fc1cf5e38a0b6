/*
 * Closes the held SelectLuckMoneyActivity by calling finish on it whenever the view it is attached
 * to is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckMoneyActivity;

public class SelectLuckMoneyCloseClickListener implements View.OnClickListener {
	final SelectLuckMoneyActivity activity;
	public SelectLuckMoneyCloseClickListener(SelectLuckMoneyActivity selectLuckMoneyActivity) {
		activity=selectLuckMoneyActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
