/*
 * Handles the server's reply to a work-experience delete on the list screen. On success it removes
 * the row at the position saved by DeleteConfirmListener and refreshes the adapter. If no rows
 * remain, it swaps in a one-item list whose null work_id makes ExperienceListAdapter draw the
 * empty-state tip, and it drops the footer. Any other success value only shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.bean.WorkExperienceListItem;
import dy.job.ExperienceListActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public class DeleteResultHandler extends Handler {
    final ExperienceListActivity activity;

    public DeleteResultHandler(ExperienceListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a BaseBean, and success == 1 is the only value treated as a completed
        // delete.
        BaseBean bb = (BaseBean) msg.obj;
        if (bb.success == 1) {
            MentionUtil.showToast(activity, "删除成功");
            // The saved delete position must still match this row's index in the response list.
            ExperienceListActivity.getListResp(activity).list.remove(ExperienceListActivity.getDeletePosition(activity));
            ExperienceListActivity.getExperienceAdapter(activity).notifyDataSetChanged();

            // When the last row is gone, the list is rebuilt around a single placeholder item, the
            // same way ExperienceListHandler does after a failed load.
            if (ExperienceListActivity.getListResp(activity).list.size() <= 0) {
                List<WorkExperienceListItem> list = new ArrayList<>();
                WorkExperienceListItem listItem = new WorkExperienceListItem();
                listItem.work_id = null;
                list.add(listItem);
                ExperienceListActivity.setExperienceAdapter(activity, new ExperienceListAdapter(activity, activity, R.layout.main_experience_item, list));
                ExperienceListActivity.getListView(activity).setAdapter(ExperienceListActivity.getExperienceAdapter(activity));

                // The flag and the footer stay in step: the flag is cleared as the footer view is
                // removed.
                if (ExperienceListActivity.isFooterAdded(activity)) {
                    ExperienceListActivity.setFooterAdded(activity, false);
                    ExperienceListActivity.getListView(activity).removeFooterView(ExperienceListActivity.getFooterView(activity));
                }
            }
        } else {
            MentionUtil.showToast(activity, "删除失败，请稍后重试");
        }
    }
}
