/*
 * Clears the detail screen's submit lock. SaveExperienceClickListener posts this task through
 * View.postDelayed, so it runs on the UI thread, not on a Timer.
 */
package unnamed;

import dy.job.ExperienceDetailActivity;

import java.util.TimerTask;

class ResetSubmitFlagTask extends TimerTask {
    final SaveExperienceClickListener owner;

    ResetSubmitFlagTask(SaveExperienceClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        ExperienceDetailActivity.setSubmitLocked(owner.activity, false);
    }
}
