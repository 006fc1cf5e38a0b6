/*
 * Click listener that asks the position details activity to show its bottom view each time the
 * attached view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.PositionDetailsActivity;

public class BottomClickListener implements View.OnClickListener {

	final PositionDetailsActivity activity;

	public BottomClickListener(final PositionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBottomView();
	}

}
