/*
 * Turns the server's invitation history into one chat message, inserts it into the local
 * conversation and shows it at the end of the list; on failure it shows the error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.chat.EMMessage;

import dy.bean.ChatInterviewListResp;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

public class InviteHistoryHandler extends Handler {
    final HxEaseChatFragment fragment;
    public InviteHistoryHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ChatInterviewListResp res = (ChatInterviewListResp) msg.obj;
        if (res.success == 1) {
            // The message is addressed to the chat partner but is only inserted locally below,
            // with no send call here. Every variant carries type invite_history and a num
            // attribute.
            EMMessage chatMsg = EMMessage.createTxtSendMessage("邀约历史", fragment.toChatUsername);
            if (res.list != null && res.list.size() > 0) {
                chatMsg.setAttribute("type", "invite_history");
                // num records how many entries are attached, capped at 2. One entry is copied
                // under plain keys; two or more copy entries 0 and 1, with the second using a "1"
                // suffix on each key. Example: a list of 3 gives num "2", title from entry 0 and
                // title1 from entry 1, and entry 2 is dropped.
                if (res.list.size() == 1) {
                    chatMsg.setAttribute("num", "1");
                    chatMsg.setAttribute("first_salary", res.list.get(0).first_salary);
                    chatMsg.setAttribute("contact", res.list.get(0).contact);
                    chatMsg.setAttribute("phone_number", res.list.get(0).phone_number);
                    chatMsg.setAttribute("address", res.list.get(0).address);
                    chatMsg.setAttribute("interview_time", res.list.get(0).interview_time);
                    chatMsg.setAttribute("title", res.list.get(0).title);
                } else {
                    chatMsg.setAttribute("num", "2");
                    chatMsg.setAttribute("first_salary", res.list.get(0).first_salary);
                    chatMsg.setAttribute("contact", res.list.get(0).contact);
                    chatMsg.setAttribute("phone_number", res.list.get(0).phone_number);
                    chatMsg.setAttribute("address", res.list.get(0).address);
                    chatMsg.setAttribute("interview_time", res.list.get(0).interview_time);
                    chatMsg.setAttribute("title", res.list.get(0).title);
                    chatMsg.setAttribute("first_salary1", res.list.get(1).first_salary);
                    chatMsg.setAttribute("contact1", res.list.get(1).contact);
                    chatMsg.setAttribute("phone_number1", res.list.get(1).phone_number);
                    chatMsg.setAttribute("address1", res.list.get(1).address);
                    chatMsg.setAttribute("interview_time1", res.list.get(1).interview_time);
                    chatMsg.setAttribute("title1", res.list.get(1).title);
                }
            } else {
                // A null or empty list still produces a message, with num "0" and no entry fields.
                chatMsg.setAttribute("type", "invite_history");
                chatMsg.setAttribute("num", "0");
            }
            fragment.conversation.insertMessage(chatMsg);
            fragment.messageList.refreshSelectLast();
        } else {
            // A null error is shown as the text "null".
            MentionUtil.showToast(fragment.getActivity(), "" + res.error);
        }
    }
}
