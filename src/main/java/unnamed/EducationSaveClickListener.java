/*
 * Validates and submits one education-experience entry from the project detail screen. Both time
 * fields must be filled, and the end year-month must not be earlier than the start. School name
 * and times are then posted through CommonController, and the activity's save handler receives the
 * BaseBean reply. Two activity flags gate repeat taps: a clicked flag, which ResetSubmitFlagTask2
 * clears two seconds after each tap that passes the date check, and a submit-enabled flag, which
 * is switched off once the network is available.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.ProjectDetailActivity;
import dy.util.Common;
import dy.util.MentionUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EducationSaveClickListener implements View.OnClickListener {
	
	final ProjectDetailActivity activity;

	public EducationSaveClickListener(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Both texts are trimmed, so a field holding only spaces counts as blank and leads to the
		// toast in the final else branch.
		if (!TextUtils
				.isEmpty(ProjectDetailActivity.getStartTimeText(activity).getText().toString()
						.trim())
				&& !TextUtils.isEmpty(ProjectDetailActivity.getEndTimeText(activity).getText()
						.toString().trim())) {
			int yearDifference = ProjectDetailActivity.getEndYear(activity)
					- ProjectDetailActivity.getStartYear(activity);
			int monthDifference = ProjectDetailActivity.getEndMonth(activity)
					- ProjectDetailActivity.getStartMonth(activity);
			// Borrows a year when the end month comes before the start month. Start 2008/5 and end
			// 2010/3 give 2 years and -2 months, which becomes 1 year and 10 months. Start 2008/5
			// and end 2008/3 give -1 year, which is rejected below.
			if (ProjectDetailActivity.getEndMonth(activity)
					- ProjectDetailActivity.getStartMonth(activity) < 0) {
				yearDifference = yearDifference - 1;
				monthDifference = monthDifference + 12;
			}
			if (yearDifference < 0) {
				MentionUtil.showToast(activity, activity.getString(R.string.text1285));
			} else {
				// A one-shot timer runs ResetSubmitFlagTask2 after 2000 ms and then cancels itself
				// in the finally block. This stops the timer thread even if the task throws, and
				// clears the clicked flag two seconds after the tap whether or not a request was
				// sent.
				final Timer timer = new Timer();
				final TimerTask resetTask = new ResetSubmitFlagTask2(this);
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							resetTask.run();
						} finally {
							timer.cancel();
						}
					}
				}, 2000);
				if (ProjectDetailActivity.isSubmitEnabled(activity)) {
					// A second tap inside the two-second window returns here, so it sends no
					// duplicate request.
					if (ProjectDetailActivity.isClicked(activity)) {
						return;
					}
					ProjectDetailActivity.setClicked(activity, true);
					if (Common.isNetAvailable(activity)) {
						ProjectDetailActivity.setSubmitEnabled(activity, false);
						String schoolStr = ProjectDetailActivity.getSchoolNameEdit(activity).getText()
								.toString().trim();
						if (TextUtils.isEmpty(schoolStr)) {
							MentionUtil.showToast(activity,activity.getString(R.string.text1167));
							return;
						}
						// The fields go into the activity's shared map, which is passed to post as
						// the request parameters.
						activity.map.put("school_name", schoolStr);
						activity.map.put("start_time", ProjectDetailActivity.getStartTimeText(activity)
								.getText().toString());
						activity.map.put("end_time", ProjectDetailActivity.getEndTimeText(activity).getText()
								.toString());
						if (ProjectDetailActivity.getEducationInfo(activity) != null) {
							// An existing entry adds its education_id to the map. Without one, the
							// same endpoint is called and the map carries no id from this
							// listener.
							activity.map.put("education_id", ProjectDetailActivity.getEducationInfo(activity).education_id);
							//修改一条已经存在的数据
							CommonController.getInstance().post(
									"http://api.service.example/User/updateEducationExperience",
									activity.map, activity,
									ProjectDetailActivity.getSaveHandler(activity), BaseBean.class);
						} else {
							CommonController.getInstance().post(
									"http://api.service.example/User/updateEducationExperience",
									activity.map, activity,
									ProjectDetailActivity.getSaveHandler(activity), BaseBean.class);
						}
					} else {
						MentionUtil.showToast(activity, activity.getString(R.string.text1149));
					}
				}
			}

		} else {
			MentionUtil.showToast(activity, "请选择时间");
		}

	}

}
