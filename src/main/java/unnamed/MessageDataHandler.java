/*
 * Receives message data for the message list screen and passes it to the activity only when code
 * is 1 and the list has at least one entry. Failed or empty responses are dropped without any
 * feedback to the user.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MessageData;
import dy.dz.DzMessageListActivity;

public class MessageDataHandler extends Handler {
final DzMessageListActivity activity;

    public MessageDataHandler(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageData msginfos = (MessageData) msg.obj;
        if (msginfos.code == 1
                && msginfos.data.list != null
                && msginfos.data.list.size() > 0) {

            DzMessageListActivity.setMessageData(activity, msginfos);
        }
    }
}
