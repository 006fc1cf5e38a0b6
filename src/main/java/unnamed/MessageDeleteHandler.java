/*
 * Applies the server's reply to a message delete request. On success it removes the stored delete
 * item from the activity's list, refreshes the adapter and shows a confirmation toast. If the list
 * is then empty, it swaps the list view for the empty view. On failure it shows the server error
 * as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.BaseBean;
import dy.dz.DzMessageActivity;
import dy.util.MentionUtil;

public class MessageDeleteHandler extends Handler {
    final DzMessageActivity activity;

    public MessageDeleteHandler(DzMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean delResp = (BaseBean) msg.obj;
        if (delResp.success == 1) {
            DzMessageActivity.getMessageItems(activity).remove(DzMessageActivity.getDeleteItem(activity));
            DzMessageActivity.getMessageAdapter(activity).notifyDataSetChanged();
            MentionUtil.showToast(activity, "删除成功");
            if (DzMessageActivity.getMessageItems(activity).size() <= 0) {
                DzMessageActivity.getListView(activity).setVisibility(View.GONE);
                DzMessageActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            MentionUtil.showToast(activity, delResp.error);
        }
    }
}
