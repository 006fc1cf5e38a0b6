/*
 * Save handler for the experience detail screen. It first checks that both dates are chosen and
 * that the end is not before the start. Behind a postFinish flag and a 2 s submit lock, it then
 * validates company, position and salary, copies the form into the activity's map, and posts it to
 * the update endpoint. work_id is added only when an existing item is being edited, and the reply
 * goes to the activity's save handler.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.ExperienceDetailActivity;
import dy.util.Common;
import dy.util.MentionUtil;

public class SaveExperienceClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public SaveExperienceClickListener(ExperienceDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Log.e("aab", "isPostFinish = " + ExperienceDetailActivity.isPostFinish(activity));
        // Both date texts must be non-blank; otherwise the "choose time" toast at the end is
        // shown.
        if (!TextUtils.isEmpty(ExperienceDetailActivity.getStartTimeText(activity).getText().toString().trim()) && !TextUtils.isEmpty(ExperienceDetailActivity.getEndTimeText(activity).getText().toString().trim())) {
            // x counts whole years, borrowing one when the month difference is negative. Start
            // 2010-09 and end 2011-03 give x 1 and y -6, which become x 0 and y 6, so the save
            // continues. Start 2011-05 and end 2011-03 give x -1, which shows the error toast.
            int x = ExperienceDetailActivity.getEndYear(activity) - ExperienceDetailActivity.getStartYear(activity);
            int y = ExperienceDetailActivity.getEndMonth(activity) - ExperienceDetailActivity.getStartMonth(activity);
            if ((ExperienceDetailActivity.getEndMonth(activity) - ExperienceDetailActivity.getStartMonth(activity)) < 0) {
                x -= 1;
                y += 12;
            }

            if (x < 0) {
                MentionUtil.showToast(activity, activity.getString(R.string.experience_time_set_error));
            } else {
                // Every attempt within range schedules the lock reset for 2000 ms later, even when
                // the lock is already held and nothing is posted.
                view.postDelayed(new ResetSubmitFlagTask(this), 2000);
                // Both guards must pass, so a second tap inside the 2 s window does nothing.
                if (ExperienceDetailActivity.isPostFinish(activity) && !ExperienceDetailActivity.isSubmitLocked(activity)) {
                    // The lock is set before the network check, so an offline attempt also holds
                    // it until the reset task runs.
                    ExperienceDetailActivity.setSubmitLocked(activity, true);
                    if (Common.isNetAvailable(activity)) {
                        // postFinish is cleared here, before the field checks below run.
                        ExperienceDetailActivity.setPostFinish(activity, false);
                        String name = ExperienceDetailActivity.getCompanyNameEdit(activity).getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            MentionUtil.showToast(activity, "请输入企业名字");
                        } else {
                            String position = ExperienceDetailActivity.getTitleText(activity).getText().toString();
                            if (TextUtils.isEmpty(position)) {
                                MentionUtil.showToast(activity, "请输入岗位名字");
                            } else {
                                // Salary text that still equals the unselected label "选择薪资" means
                                // that no salary was picked.
                                if (ExperienceDetailActivity.getSalaryText(activity).getText().toString().equals("选择薪资")) {
                                    MentionUtil.showToast(activity, "请选择历史薪资");
                                } else {
                                    activity.map.put("company_name", name);
                                    activity.map.put("title", position);
                                    activity.map.put("position_id", ExperienceDetailActivity.getPositionId(activity));
                                    activity.map.put("index_id", ExperienceDetailActivity.getIndexId(activity));
                                    String content = activity.contentEdit.getText().toString().trim();
                                    activity.map.put("content", activity.contentEdit.getText().toString().trim());
                                    // An empty description is sent as "0" instead of an empty
                                    // string.
                                    if (!TextUtils.isEmpty(content)) {
                                        activity.map.put("content", content);
                                    } else {
                                        activity.map.put("content", "0");
                                    }
                                    activity.map.put("treatment", ExperienceDetailActivity.getSalaryText(activity).getText().toString());
                                    activity.map.put("in_company_date", ExperienceDetailActivity.getInCompanyDateText(activity).getText().toString());
                                    activity.map.put("start_time", ExperienceDetailActivity.getStartTimeText(activity).getText().toString());
                                    activity.map.put("end_time", ExperienceDetailActivity.getEndTimeText(activity).getText().toString());
                                    // A non-null experience item means an edit, so its work_id
                                    // goes into the map before posting. A new entry is posted
                                    // without this listener adding a work_id.
                                    if (ExperienceDetailActivity.getExperienceItem(activity) != null) {
                                        activity.map.put("work_id", ExperienceDetailActivity.getExperienceItem(activity).work_id);
                                        CommonController.getInstance().post("http://api.jobsite.example/User/updateWorkExperience", activity.map, activity, ExperienceDetailActivity.getSaveHandler(activity), BaseBean.class);
                                    } else {
                                        CommonController.getInstance().post("http://api.jobsite.example/User/updateWorkExperience", activity.map, activity, ExperienceDetailActivity.getSaveHandler(activity), BaseBean.class);
                                    }
                                }
                            }
                        }
                    } else {
                        MentionUtil.showToast(activity, "网络错误，请稍后再试");
                    }
                }
            }
        } else {
            MentionUtil.showToast(activity, "请选择时间");
        }

    }
}
