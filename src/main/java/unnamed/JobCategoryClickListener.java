/*
 * Handles a pick in the job picker dialog and cancels that dialog whatever was picked.
 */
package unnamed;

import android.app.Dialog;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.dz.ChatAppointmentDetailActivity;

public class JobCategoryClickListener implements CategoryAdapter.ItemClickEvent {
    final ChatAppointmentDetailActivity activity;
    final Dialog dialog;

    public JobCategoryClickListener(ChatAppointmentDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void eventType(CategoryItemBean bean) {
        int color = activity.getResources().getColor(R.color.appointment_job_selected);
        // Type 22 is the type InterviewPositionPickClickListener gives each position; the chosen
        // id goes into the job params.
        if (bean.type == 22) {
            ChatAppointmentDetailActivity.showSelectedJob(activity, ChatAppointmentDetailActivity.getJobView(activity), bean.name, color);//选择职位
            ChatAppointmentDetailActivity.getJobParams(activity).put("job_id", bean.id);
            // Flag "1" keeps SubmitAppointmentClickListener from replacing job_id with the
            // interview detail's default, which it does only for flag "0".
            ChatAppointmentDetailActivity.setJobSelectedFlag(activity, "1");
        }
        dialog.cancel();
    }
}
