/*
 * Handles an unread-count response from msg.obj. On success 1 it stores the sum of the message,
 * job and visitor counts on the fragment and posts an UnReadDYMessageEvent carrying the fragment's
 * dy message count on the default EventBus; other codes change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MessageCountResp;
import dy.bean.UnReadDYMessageEvent;
import dy.fragment.FindJobNewFragment;

import org.greenrobot.eventbus.EventBus;

public class MessageCountHandler extends Handler {
    final FindJobNewFragment fragment;
    public MessageCountHandler(FindJobNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCountResp resp = (MessageCountResp) msg.obj;
        if (resp.success == 1) {
            // Counts of 2, 1 and 4, for example, store 7. resp.list must be non-null when success
            // is 1.
            FindJobNewFragment.setUnreadCount(fragment,resp.list.message_count + resp.list.job_count + resp.list.visitor_count);
            UnReadDYMessageEvent event = new UnReadDYMessageEvent();
            event.dyMessageCount = FindJobNewFragment.getDyMessageCount(fragment);
            EventBus.getDefault().post(event);
        }
    }
}
