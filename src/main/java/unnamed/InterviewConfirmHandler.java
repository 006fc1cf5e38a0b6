/*
 * Handles the server's reply to an interview confirmation. On success it broadcasts a status
 * event, sends the confirmation to the chat partner and adds a local notice; other codes only show
 * a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.ChatMessageItemEvent;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

public class InterviewConfirmHandler extends Handler {
    final HxEaseChatFragment fragment;
    public InterviewConfirmHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            ChatMessageItemEvent event = new ChatMessageItemEvent();
            event.resultStatus = "state";
            EventBus.getDefault().post(event);
            // This first message goes through the fragment's send path, tagged with type
            // confirm_interview.
            EMMessage chatMsg = EMMessage.createTxtSendMessage("没问题，我可以准时去参加", fragment.toChatUsername);
            chatMsg.setAttribute("type", "confirm_interview");
            fragment.sendHxMessage(chatMsg);
            EMMessage chatMsg2 = EMMessage.createTxtSendMessage("确认面试", fragment.toChatUsername);
            chatMsg2.setAttribute("type", "message_mention");
            chatMsg2.setAttribute("message", "您已确认到店面试啦");
            // The notice is only inserted into the local conversation and is not sent; the list is
            // then refreshed with the last item selected.
            fragment.conversation.insertMessage(chatMsg2);
            fragment.messageList.refreshSelectLast();
        } else if (baseBean.success == 2) {
            MentionUtil.showToast(fragment.getActivity(), "您已确认到店面试啦");
        } else {
            MentionUtil.showToast(fragment.getActivity(), "" + baseBean.error);
        }
    }
}
