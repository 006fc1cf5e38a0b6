/*
 * Click listener that hands each click to FinishInfoActivity.performAction for the activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import dy.dz.FinishInfoActivity;

public class ActionClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	
	public ActionClickListener(FinishInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		FinishInfoActivity.performAction(this.activity);
	}

}
