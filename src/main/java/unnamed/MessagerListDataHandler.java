/*
 * Receives a posted MessageData result and passes it to the activity's handleDataSuccess only when
 * its code is 1 and its data list holds at least one entry. Any other result is dropped without
 * changing the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MessageData;
import dy.dz.DzSystemMessagerListActivity;

public class MessagerListDataHandler extends Handler {
    final DzSystemMessagerListActivity activity;

    public MessagerListDataHandler(DzSystemMessagerListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageData messageData = (MessageData) msg.obj;
        if (messageData.code == 1) {
            if (messageData.data.list != null && messageData.data.list.size() > 0) {
                this.activity.handleDataSuccess(messageData);
            }
        }
    }
}
