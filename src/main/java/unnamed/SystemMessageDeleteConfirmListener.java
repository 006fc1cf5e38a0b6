/*
 * Confirm action for the dialog built by SystemMessageItemLongClickListener. It posts a delete
 * request carrying the long-pressed item's id, then closes the dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;

import java.util.LinkedHashMap;

class SystemMessageDeleteConfirmListener implements View.OnClickListener {
    final SystemMessageItemLongClickListener longClickListener;

    SystemMessageDeleteConfirmListener(SystemMessageItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View v) {
        // The row position is saved on the activity before posting because
        // SystemMessageDeleteHandler removes list entry mdeleteposition when the server reports
        // success.
        this.longClickListener.adapter.activity.mdeleteposition = this.longClickListener.position;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", this.longClickListener.item.id);
        // The reply is parsed as BaseBean and delivered to the activity's deleteViewHandler.
        CommonController.getInstance().post("http://api.example/company/delCompanyMessage", params, this.longClickListener.adapter.activity, this.longClickListener.adapter.activity.deleteViewHandler, BaseBean.class);
        this.longClickListener.adapter.activity.secondrDialog.dismiss();
    }
}
