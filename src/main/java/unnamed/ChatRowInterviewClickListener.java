/*
 * Posts a ChatMessageEvent with status "interview" on the default EventBus when clicked. The event
 * carries the interview_id attribute read from the row's message.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowInterviewClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowInterviewClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent();

        chatMessageEvent.resultStatus= "interview";

        String interview_id = HxEaseChatRowText.getInterviewMessage(chatRow).getStringAttribute("interview_id", null);
        // A missing attribute comes back as the null default. Concatenating "" turns it into the
        // string "null" rather than leaving null.
        chatMessageEvent.interviewId= interview_id+"";

        EventBus.getDefault().post(chatMessageEvent);
    }
}
