/*
 * Receives the message list response, stores it on the message activity, and then shows either the
 * filled list or the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MessageListResp;
import dy.dz.DzMessageActivity;

public class MessageListHandler extends Handler {
    final DzMessageActivity activity;

    public MessageListHandler(DzMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored before the check, so the activity keeps even a failed response.
        DzMessageActivity.setMessageListResp(activity, (MessageListResp) msg.obj);
        // success 1 with at least one entry shows and fills the list. success 1 with a null or
        // empty list, or any other success value, hides the list and shows the empty view.
        if (DzMessageActivity.getMessageListResp(activity).success == 1) {
            //1表示成功

            if (DzMessageActivity.getMessageListResp(activity).list != null && DzMessageActivity.getMessageListResp(activity).list.size() > 0)
            {
                DzMessageActivity.getListView(activity).setVisibility(View.VISIBLE);

                DzMessageActivity.fillMessageList(activity, DzMessageActivity.getMessageListResp(activity));
            }
            else{
                DzMessageActivity.getListView(activity).setVisibility(View.GONE);
                DzMessageActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        }
        else{
            DzMessageActivity.getListView(activity).setVisibility(View.GONE);
            DzMessageActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
    }
}
