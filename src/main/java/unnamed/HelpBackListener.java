/*
 * Click listener that closes the HelpActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import dy.job.HelpActivity;

/**
 * 返回监听
 * 
 *
 */
public class HelpBackListener implements View.OnClickListener {

	final HelpActivity activity;

	public HelpBackListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
