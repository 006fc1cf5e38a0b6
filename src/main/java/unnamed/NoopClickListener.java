/*
 * A click listener that ignores every click; it holds the main activity but never reads it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMainActivity;

public class NoopClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public NoopClickListener(DzMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	}

}
