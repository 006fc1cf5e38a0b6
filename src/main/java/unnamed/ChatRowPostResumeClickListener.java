/*
 * Posts a ChatMessageEvent with status "post_resume" on the default EventBus when clicked. It
 * carries the job_id and merchant_id attributes of the row's message.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.ChatMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowPostResumeClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowPostResumeClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent();

        chatMessageEvent.resultStatus= "post_resume";
        // Each attribute is read through its own getter and defaults to null when absent. The null
        // is stored in the event as is.
        String job_id = HxEaseChatRowText.getPostJobMessage(chatRow).getStringAttribute("job_id", null);
        chatMessageEvent.job_id= job_id;
        String merchant_id = HxEaseChatRowText.getPostMerchantMessage(chatRow).getStringAttribute("merchant_id", null);
        chatMessageEvent.merchant_id= merchant_id;

        // The post happens after both ids are set, so subscribers see the status and both ids
        // together.
        EventBus.getDefault().post(chatMessageEvent);
    }
}
