/*
 * Receives the experience list reply and stores it on the activity before acting on it. success ==
 * 1 hands off to showExperienceList. Any other value installs a one-row adapter holding a
 * placeholder with null work_id, which ExperienceListAdapter draws as the empty tip, and removes
 * the footer if it was added.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.WorkExperienceListItem;
import dy.bean.WorkExperienceListResp;
import dy.job.ExperienceListActivity;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListHandler extends Handler {
    final ExperienceListActivity activity;

    public ExperienceListHandler(ExperienceListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a WorkExperienceListResp. It is saved even when the request failed, so
        // later reads see this reply.
        ExperienceListActivity.setListResp(activity, (WorkExperienceListResp) msg.obj);
        if (ExperienceListActivity.getListResp(activity).success == 1) {
            ExperienceListActivity.showExperienceList(activity);
        } else {
            List<WorkExperienceListItem> list = new ArrayList<>();
            WorkExperienceListItem listItem = new WorkExperienceListItem();
            listItem.work_id = null;
            list.add(listItem);
            ExperienceListActivity.setExperienceAdapter(activity, new ExperienceListAdapter(activity, activity, R.layout.main_experience_item, list));
            ExperienceListActivity.getListView(activity).setAdapter(ExperienceListActivity.getExperienceAdapter(activity));
            // The footer flag is cleared together with removing the footer view, so the two stay
            // consistent.
            if (ExperienceListActivity.isFooterAdded(activity)) {
                ExperienceListActivity.setFooterAdded(activity, false);
                ExperienceListActivity.getListView(activity).removeFooterView(ExperienceListActivity.getFooterView(activity));
            }
        }
    }
}
