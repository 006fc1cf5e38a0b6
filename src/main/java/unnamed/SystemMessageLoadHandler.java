/*
 * Applies a loaded message list to DzSystemMessageActivity, first storing the response on
 * messageListResp. Success 1 with at least one row shows the list and calls handleSuccess. An
 * empty or null list, or any other code, hides the list and shows error_msg.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MessageListResp;
import dy.dz.DzSystemMessageActivity;

public class SystemMessageLoadHandler extends Handler {
    final DzSystemMessageActivity activity;

    public SystemMessageLoadHandler(DzSystemMessageActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is stored even on failure, so the activity always holds the latest load
        // result.
        this.activity.messageListResp = (MessageListResp) msg.obj;
        if (this.activity.messageListResp.success == 1) {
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
