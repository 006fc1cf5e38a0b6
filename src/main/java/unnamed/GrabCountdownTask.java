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
		// Runs on the Timer's thread, not the UI thread; a is called before the C null check.
		GrabLuckyMoneyActivity.a(this.owner.activity, true);
		if (GrabLuckyMoneyActivity.C(this.owner.activity) != null) {
			GrabLuckyMoneyActivity.D(this.owner.activity).sendEmptyMessage(0);
		}
	}

}
