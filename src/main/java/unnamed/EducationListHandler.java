/*
 * Receives the project-list reply and stores it on the activity. On success 1 it shows the list
 * and hides the empty view, then showEducationList binds the data. Otherwise it installs an
 * adapter holding a single placeholder item so the add layout appears, and removes the footer if
 * one was added. This is the same fallback EducationDeleteHandler uses after the last entry is
 * deleted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.EducationListItem;
import dy.bean.EducationListResp;
import dy.job.ProjectListActivity;

import java.util.ArrayList;

/**
 * 获取项目经验列表
 */
public class EducationListHandler extends Handler {

    final ProjectListActivity activity;

    public EducationListHandler(ProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored before the check so later handlers, such as the delete handler, work on this
        // response's list.
        ProjectListActivity.setEducationListResp(activity, (EducationListResp) msg.obj);
        if (ProjectListActivity.getEducationListResp(activity).success == 1) {
            ProjectListActivity.getListView(activity).setVisibility(View.VISIBLE);
            ProjectListActivity.getEmptyView(activity).setVisibility(View.GONE);
            ProjectListActivity.showEducationList(activity);
        } else {
            // The failure path leaves the visibility of the list and empty views unchanged.
            ArrayList<EducationListItem> educationListItems = new ArrayList<EducationListItem>();
            EducationListItem educationListItem = new EducationListItem();
            educationListItem.education_id = null;
            educationListItems.add(educationListItem);
            ProjectListActivity.setEducationAdapter(activity, new EducationListAdapter2(activity,activity, R.layout.project_list_item, educationListItems));
            ProjectListActivity.getListView(activity).setAdapter(ProjectListActivity.getEducationAdapter(activity));
            if (ProjectListActivity.isFooterAdded(activity)) {
                ProjectListActivity.setFooterAdded(activity, false);
                ProjectListActivity.getListView(activity).removeFooterView(ProjectListActivity.getFooterView(activity));
            }
        }
    }
}
