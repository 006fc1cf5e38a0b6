/*
 * Timer task that clears the activity's clicked flag for its owning EducationSaveClickListener, so
 * that listener accepts the next tap.
 */
package unnamed;

import dy.job.ProjectDetailActivity;

import java.util.TimerTask;

class ResetSubmitFlagTask2 extends TimerTask {

	final EducationSaveClickListener owner;

	ResetSubmitFlagTask2(EducationSaveClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void run() {
		ProjectDetailActivity.setClicked(owner.activity, false);
	}

}
