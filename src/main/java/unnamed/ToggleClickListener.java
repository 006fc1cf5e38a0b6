/*
 * Collapses the main screen's header whenever the bound view is clicked, using the same collapse
 * routine as the touch and chat handlers.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMainActivity;

public class ToggleClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public ToggleClickListener(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DzMainActivity.collapseHeader(activity);
	}

}
