/*
 * Handles the forward-confirmation dialog. On confirmation with a selected user, it replaces any
 * open chat with a new ChatActivity for that user, carrying the id of the message to forward.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.widget.EaseAlertDialog;

import dy.huanxin.ui.ChatActivity;
import dy.huanxin.ui.ForwardMessageActivity;

public class ForwardDialogCallback implements EaseAlertDialog.AlertDialogUser {
    final ForwardMessageActivity activity;
    public ForwardDialogCallback(ForwardMessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        if (confirmed && ForwardMessageActivity.getSelectedUser(activity) != null) {
            // Any exception from finishing the old chat, including a null instance, is swallowed
            // so the forward still goes ahead.
            try {
                ChatActivity.activityInstance.finish();
            } catch (Exception e) {
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", ForwardMessageActivity.getSelectedUser(activity).getUsername());
            intent.putExtra("forward_msg_id", ForwardMessageActivity.getForwardMsgId(activity));
            activity.startActivity(intent);

            // A rejected dialog, or no selected user, does nothing.
            activity.finish();
        }
    }
}
