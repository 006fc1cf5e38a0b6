/*
 * Click listener that closes the HistoryActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import dy.job.HistoryActivity;

/**
 * 返回监听
 * 
 *
 */
public class HistoryBackListener implements View.OnClickListener {

	final HistoryActivity activity;

	public HistoryBackListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
