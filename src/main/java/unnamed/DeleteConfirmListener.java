/*
 * Confirm button of the delete dialog. It saves the row position on the list activity, sends the
 * row's work_id to the delete endpoint and closes the dialog. DeleteResultHandler later reads that
 * saved position to remove the row.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.ExperienceListActivity;

import java.util.LinkedHashMap;

class DeleteConfirmListener implements View.OnClickListener {
    final ItemLongClickListener owner;

    DeleteConfirmListener(ItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ExperienceListActivity.setDeletePosition(owner.adapter.activity, owner.position);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("work_id", owner.item.work_id);
        // The request is queued, and the dialog is dismissed at once without waiting for the
        // reply.
        CommonController.getInstance().post("http://api.jobsite.example/User/delWorkExperience", map, owner.adapter.activity, ExperienceListActivity.getDeleteHandler(owner.adapter.activity), BaseBean.class);
        ((ExperienceListActivity) owner.adapter.activity).myDialog.dismiss();
    }
}
