/*
 * Posts an "invite_history" ChatMessageEvent on the default EventBus when clicked. Six unsuffixed
 * attributes of the row's message are copied into the event. It also writes the address attribute
 * to the info log.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowInviteHistoryLogClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowInviteHistoryLogClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
        chatMessageEvent.resultStatus= "invite_history";
        // Each getStringAttribute call falls back to null, and the null passes straight into the
        // event field.
        String title = HxEaseChatRowText.getTitleMessage(chatRow).getStringAttribute("title", null);
        chatMessageEvent.title= title;
        String first_salary = HxEaseChatRowText.getFirstSalaryMessage(chatRow).getStringAttribute("first_salary", null);
        chatMessageEvent.first_salary= first_salary;
        String contact = HxEaseChatRowText.getContactMessage(chatRow).getStringAttribute("contact", null);
        chatMessageEvent.contact= contact;
        String phone_number = HxEaseChatRowText.getPhoneNumberMessage(chatRow).getStringAttribute("phone_number", null);
        chatMessageEvent.phone_number= phone_number;
        String address = HxEaseChatRowText.getAddressMessage(chatRow).getStringAttribute("address", null);
        chatMessageEvent.address= address;
        // The address attribute is read a second time, through a separate getter, only to be
        // logged under tag "aad". The event's address comes from the earlier read.
        String address1 = HxEaseChatRowText.getAddressLogMessage(chatRow).getStringAttribute("address", null);
        Log.i("aad","address ====="+address1);
        String interview_time = HxEaseChatRowText.getInterviewTimeMessage(chatRow).getStringAttribute("interview_time", null);
        chatMessageEvent.interview_time= interview_time;
        // The event is posted after the logging and after all six event fields are set.
        EventBus.getDefault().post(chatMessageEvent);
    }
}
