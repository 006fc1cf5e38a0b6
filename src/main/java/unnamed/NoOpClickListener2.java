/*
 * Click listener whose onClick does nothing, so a click on its view has no effect.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSpecActivity;

public class NoOpClickListener2 implements View.OnClickListener{
	final DzSpecActivity activity;

	public NoOpClickListener2(DzSpecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
