/*
 * Posts an "invite_history" ChatMessageEvent on the default EventBus when clicked. It copies the
 * title, first_salary, contact, phone_number, address and interview_time attributes from the row's
 * message into matching event fields, each through its own "Alt" getter.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowInviteHistoryClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowInviteHistoryClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
        chatMessageEvent.resultStatus= "invite_history";
        // An absent attribute yields the null default, which is stored in the event as is.
        // Subscribers must therefore allow null in any of the six fields.
        String title = HxEaseChatRowText.getTitleAltMessage(chatRow).getStringAttribute("title", null);
        chatMessageEvent.title= title;
        String first_salary = HxEaseChatRowText.getFirstSalaryAltMessage(chatRow).getStringAttribute("first_salary", null);
        chatMessageEvent.first_salary= first_salary;
        String contact = HxEaseChatRowText.getContactAltMessage(chatRow).getStringAttribute("contact", null);
        chatMessageEvent.contact= contact;
        String phone_number = HxEaseChatRowText.getPhoneNumberAltMessage(chatRow).getStringAttribute("phone_number", null);
        chatMessageEvent.phone_number= phone_number;
        // Keys here carry no suffix, unlike the listener that reads title1, address1 and the
        // others.
        String address = HxEaseChatRowText.getAddressAltMessage(chatRow).getStringAttribute("address", null);
        chatMessageEvent.address= address;
        String interview_time = HxEaseChatRowText.getInterviewTimeAltMessage(chatRow).getStringAttribute("interview_time", null);
        chatMessageEvent.interview_time= interview_time;
        // The event is posted last, once every field has been assigned.
        EventBus.getDefault().post(chatMessageEvent);
    }
}
