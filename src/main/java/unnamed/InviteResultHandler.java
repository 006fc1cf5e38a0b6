/*
 * Handles the reply to sending an interview invitation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.bean.JavaBaseBean;
import dy.dz.ChatAppointmentDetailActivity;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

public class InviteResultHandler extends Handler {
    final ChatAppointmentDetailActivity activity;

    public InviteResultHandler(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JavaBaseBean result = (JavaBaseBean) msg.obj;
        // On code 1, an invite_success ChatMessageEvent is posted on the default EventBus and
        // result code 21 is set before finish so the caller receives it; a success toast follows.
        // Any other code shows the reply's message and keeps the screen open.
        if (result.code == 1) {
            ChatMessageEvent event = new ChatMessageEvent();
            event.resultStatus = "invite_success";
            EventBus.getDefault().post(event);
            activity.setResult(21);
            activity.finish();
            MentionUtil.showToast(activity, "邀约成功");
        } else {
            MentionUtil.showToast(activity, result.msg);
        }
    }
}
