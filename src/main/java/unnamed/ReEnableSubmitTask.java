/*
 * Timer task that clears the detail screen's submit lock. PersonInfoDetailSaveClickListener runs
 * it 2000 ms after each save click.
 */
package unnamed;

import dy.job.PersonInfoDetailActivity;

import java.util.TimerTask;

class ReEnableSubmitTask extends TimerTask {
	final PersonInfoDetailSaveClickListener listener;

	ReEnableSubmitTask(PersonInfoDetailSaveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PersonInfoDetailActivity.setSubmitLocked(listener.activity, false);
	}
};
