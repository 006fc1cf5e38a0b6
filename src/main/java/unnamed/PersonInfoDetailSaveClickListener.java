/*
 * Saves an education entry from the detail screen. Each click schedules a one-shot timer that
 * clears the submit lock after 2000 ms. A post starts only when the previous post has finished and
 * the lock is clear; both flags live on the activity, and PersonInfoDetailSaveHandler resets the
 * finish flag on reply. The school name must be non-blank, and it is added to the activity's
 * shared map before posting, along with the education_id when editing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.PersonInfoDetailActivity;
import dy.util.Common;
import dy.util.MentionUtil;

import java.util.Timer;
import java.util.TimerTask;

/*****点击事件定义*****/
public class PersonInfoDetailSaveClickListener implements View.OnClickListener {
	final PersonInfoDetailActivity activity;

	public PersonInfoDetailSaveClickListener(PersonInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ----防止二次提交
		final Timer time = new Timer();
		final TimerTask reEnableTask = new ReEnableSubmitTask(this);
		// After 2000 ms the timer thread calls setSubmitLocked(activity, false); every click starts a new Timer.
		time.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					reEnableTask.run();
				} finally {
					// Cancelling the timer ends its thread after the single run.
					time.cancel();
				}
			}
		}, 2000L);

		// The lock is set before the network check, so even a click with no network blocks further
		// clicks until the timer clears it.
		if (PersonInfoDetailActivity.isPostFinish(activity) && !PersonInfoDetailActivity.isSubmitLocked(activity)) {
			PersonInfoDetailActivity.setSubmitLocked(activity, true);
			if (Common.isNetAvailable(activity)) {
				// PersonInfoDetailSaveHandler sets this back to true when the reply arrives.
				PersonInfoDetailActivity.setPostFinish(activity, false);
				String htmlTextAll = PersonInfoDetailActivity.getSchoolNameEdit(activity).getText().toString().trim();
				if (TextUtils.isEmpty(htmlTextAll)) {
					MentionUtil.showToast(activity, activity.getString(R.string.text1167));
				} else {
					activity.map.put("school_name", htmlTextAll);
					// An existing item means an edit, so its education_id is sent. Otherwise no id
					// is added here.
					if (PersonInfoDetailActivity.getEducationItem(activity) != null) {
						activity.map.put("education_id", PersonInfoDetailActivity.getEducationItem(activity).education_id);
						CommonController.getInstance().post("https://api.jobapp.example/User/updateEducationExperience",
								activity.map, activity, PersonInfoDetailActivity.getSaveHandler(activity),
								BaseBean.class);
					} else {
						CommonController.getInstance().post("https://api.jobapp.example/User/updateEducationExperience",
								activity.map, activity, PersonInfoDetailActivity.getSaveHandler(activity),
								BaseBean.class);
					}
				}
			} else {
				MentionUtil.showToast(activity, activity.getString(R.string.text1149));
			}
		}
	}
}
