/*
 * Applies a loaded message list to DzSystemMessageListActivity, first storing the response on
 * messageListResp. A success with at least one row shows the list and calls handleSuccess. A null
 * or empty list, or any other success code, hides the list and shows error_msg instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MessageListResp;
import dy.dz.DzSystemMessageListActivity;

public class SystemMessageListLoadHandler extends Handler {
    final DzSystemMessageListActivity activity;

    public SystemMessageListLoadHandler(DzSystemMessageListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.messageListResp = (MessageListResp) msg.obj;
        if (this.activity.messageListResp.success == 1) {
            // A null list counts as empty, so handleSuccess is only reached with one or more rows.
            if (this.activity.messageListResp.list == null || this.activity.messageListResp.list.size() <= 0) {
                this.activity.listview.setVisibility(View.GONE);
                this.activity.error_msg.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.listview.setVisibility(View.VISIBLE);
            this.activity.handleSuccess(this.activity.messageListResp);
            return;
        }
        this.activity.listview.setVisibility(View.GONE);
        this.activity.error_msg.setVisibility(View.VISIBLE);
    }
}
