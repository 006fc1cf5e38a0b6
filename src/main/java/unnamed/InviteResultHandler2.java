/*
 * Handles the reply to an interview invitation from InterviewResumeStoreActivity. On success it
 * toasts that the invitation was sent and posts a FirstEvent on the default EventBus. The event
 * carries the list position, button title, click flag and the link_type intent extra. The activity
 * is then finished. On failure it only toasts the error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.EventBean;
import dy.bean.InviteResumeStoreResp;
import dy.dz.InterviewResumeStoreActivity;
import dy.event.FirstEvent;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

public class InviteResultHandler2
        extends Handler {
    final InterviewResumeStoreActivity activity;

    public InviteResultHandler2(InterviewResumeStoreActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        InviteResumeStoreResp resp = (InviteResumeStoreResp) message.obj;
        // The invite button is re-enabled before the success check, so after a failed reply the
        // user can tap it again.
        InterviewResumeStoreActivity.getInviteButton(this.activity).setEnabled(true);
        if (resp.success == 1) {
            MentionUtil.showToast(this.activity, "邀约面试已经发出");
            EventBean eventBean = new EventBean();
            eventBean.position = InterviewResumeStoreActivity.getPosition(this.activity);
            eventBean.title = resp.list.button_title;
            eventBean.is_click = resp.list.is_click;
            eventBean.link_type = this.activity.getIntent().getStringExtra("link_type");
            EventBus.getDefault().post(new FirstEvent(eventBean));
            this.activity.finish();
        } else {
            MentionUtil.showToast(this.activity, resp.error);
        }

    }
}
