/*
 * Click listener that keeps a reference to the position details activity but does nothing when
 * clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.PositionDetailsActivity;

public class NoOpClickListener4 implements View.OnClickListener {

	final PositionDetailsActivity activity;

	public NoOpClickListener4(final PositionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
