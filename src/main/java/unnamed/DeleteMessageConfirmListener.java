/*
 * Runs when the user confirms deleting a message in the dialog opened by a long press. It records
 * the row position on the activity and posts the message id to the delete endpoint, with the
 * activity's delete handler as the callback. It then dismisses the activity's progress dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.DzMessageActivity;

import java.util.LinkedHashMap;

class DeleteMessageConfirmListener implements View.OnClickListener {
    final MessageItemLongClickListener parent;

    DeleteMessageConfirmListener(MessageItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DzMessageActivity.setDeletePosition(parent.adapter.activity, parent.position);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The request body carries only the message id, under key "id".
        params.put("id", parent.item.id);
        CommonController.getInstance().post("http://api.recruit.example/company/delCompanyMessage", params,
                parent.adapter.activity, DzMessageActivity.getDeleteHandler(parent.adapter.activity),BaseBean.class);
        DzMessageActivity.getProgressDialog(parent.adapter.activity).dismiss();
    }
}
