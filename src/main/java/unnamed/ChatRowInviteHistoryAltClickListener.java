/*
 * Posts an "invite_history" ChatMessageEvent on the default EventBus when clicked. The event is
 * filled from six message attributes whose keys end in 1, each read through its own getter on the
 * row. The event fields drop that suffix, so subscribers get the same fields as the unsuffixed
 * listeners set.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowInviteHistoryAltClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowInviteHistoryAltClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
        chatMessageEvent.resultStatus= "invite_history";
        // Each attribute defaults to null when absent, and that null is copied into the event
        // unchanged. This differs from the interview listener, which appends "".
        String title1 = HxEaseChatRowText.getTitle1Message(chatRow).getStringAttribute("title1", null);
        chatMessageEvent.title= title1;
        String first_salary1 = HxEaseChatRowText.getFirstSalary1Message(chatRow).getStringAttribute("first_salary1", null);
        chatMessageEvent.first_salary= first_salary1;
        String contact1 = HxEaseChatRowText.getContact1Message(chatRow).getStringAttribute("contact1", null);
        chatMessageEvent.contact= contact1;
        String phone_number1 = HxEaseChatRowText.getPhoneNumber1Message(chatRow).getStringAttribute("phone_number1", null);
        chatMessageEvent.phone_number= phone_number1;
        // For example, an attribute address1 holding "Room 3" becomes the event's address field
        // "Room 3".
        String address1 = HxEaseChatRowText.getAddress1Message(chatRow).getStringAttribute("address1", null);
        chatMessageEvent.address= address1;
        String interview_time1 = HxEaseChatRowText.getInterviewTime1Message(chatRow).getStringAttribute("interview_time1", null);
        chatMessageEvent.interview_time= interview_time1;
        // The event is posted only after all six fields are set, so subscribers never see a partly
        // filled event.
        EventBus.getDefault().post(chatMessageEvent);
    }
}
