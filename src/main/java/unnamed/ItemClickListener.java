/*
 * Click listener that hands each click to FinishInfoActivity.selectItem for the activity passed at
 * construction.
 */
package unnamed;

import android.view.View;

import dy.dz.FinishInfoActivity;

public class ItemClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	
	public ItemClickListener(FinishInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FinishInfoActivity.selectItem(this.activity);
	}

}
