/*
 * Applies a delete reply to DzSystemMessageListActivity. Success 1 removes the row at
 * mdeleteposition, refreshes the adapter and shows a confirmation toast. Any other code shows the
 * server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.BaseBean;
import dy.dz.DzSystemMessageListActivity;
import dy.util.MentionUtil;

public class SystemMessageListDeleteHandler extends Handler {
    final DzSystemMessageListActivity activity;

    public SystemMessageListDeleteHandler(DzSystemMessageListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean baseinfo = (BaseBean) msg.obj;
        if (baseinfo.success == 1) {
            this.activity.list.remove(this.activity.mdeleteposition);
            this.activity.adapter.notifyDataSetChanged();
            MentionUtil.showToast(this.activity, "删除成功");
            // Once the list is empty, the list view is hidden and error_msg shown, matching the
            // state SystemMessageListLoadHandler sets when a load returns no rows.
            if (this.activity.list.size() <= 0) {
                this.activity.listview.setVisibility(View.GONE);
                this.activity.error_msg.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        MentionUtil.showToast(this.activity, baseinfo.error);
    }
}
