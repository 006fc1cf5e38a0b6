/*
 * Click listener whose onClick does nothing, so a view that has it takes clicks without any
 * effect.
 */
package unnamed;

import android.view.View;

import dy.job.HistoryActivity;

/**
 * 点击不做处理
 * 
 *
 */
public class HistoryEmptyClickListener implements View.OnClickListener {

	final HistoryActivity activity;

	public HistoryEmptyClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
	}

}
