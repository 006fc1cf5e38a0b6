/*
 * Timer task that, when run, sends an empty message with what 0 to the timer handler of the
 * owner's FinishInfoActivity, so the work moves onto that handler's thread.
 */
package unnamed;

import dy.dz.FinishInfoActivity;

import java.util.TimerTask;

class ResultDelayTask extends TimerTask {
	
	final CreateMerchantHandler owner;
	
	ResultDelayTask(CreateMerchantHandler owner) {
		this.owner=owner;
	}

	@Override
	public void run() {
		FinishInfoActivity.getTimerHandler(this.owner.finishInfoActivity).sendEmptyMessage(0);
	}

}
