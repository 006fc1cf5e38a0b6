/*
 * Click listener that hands each click to FinishInfoActivity.showPicker for the activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import dy.dz.FinishInfoActivity;

public class PickerClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	
	public PickerClickListener(FinishInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FinishInfoActivity.showPicker(this.activity);
	}

}
