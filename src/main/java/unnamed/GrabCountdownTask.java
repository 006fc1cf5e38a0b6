package unnamed;

import dy.job.GrabLuckyMoneyActivity;

import java.util.TimerTask;

class GrabCountdownTask extends TimerTask {
	
	final GrabClickListener owner;
	
	GrabCountdownTask(GrabClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread, not the UI thread; setAnimationFinished is called before the getGrabResp null check.
		GrabLuckyMoneyActivity.setAnimationFinished(this.owner.activity, true);
		if (GrabLuckyMoneyActivity.getGrabResp(this.owner.activity) != null) {
			GrabLuckyMoneyActivity.getHideHandler(this.owner.activity).sendEmptyMessage(0);
		}
	}

}
