/*
 * Opens the interview-position picker from the positions the activity already holds, or requests
 * them when none are loaded.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.ChatAppointmentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InterviewPositionPickClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public InterviewPositionPickClickListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ChatAppointmentDetailActivity.getAllPositions(activity) != null && ChatAppointmentDetailActivity.getAllPositions(activity).data != null) {
            List<CategoryItemBean> lists = new ArrayList<>();
            // Each position becomes a CategoryItemBean of type 22 with its job id and title;
            // JobCategoryClickListener acts only on that type.
            for (int i = 0; i < ChatAppointmentDetailActivity.getAllPositions(activity).data.list.size(); i++) {
                CategoryItemBean categoryItemBean = new CategoryItemBean(22, ChatAppointmentDetailActivity.getAllPositions(activity).data.list.get(i).job_id, ChatAppointmentDetailActivity.getAllPositions(activity).data.list.get(i).job_title);
                lists.add(categoryItemBean);
            }
            ChatAppointmentDetailActivity.showJobPickerDialog(activity, lists, "面试职位");
        } else {
            // PositionResultHandler only stores the reply, so the picker opens on a later tap, not
            // when this request finishes.
            activity.get_position_list();
        }
    }
}
