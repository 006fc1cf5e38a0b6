/*
 * Declines a contact exchange from a chat row. On click it posts an ExchangeContactEvent on the
 * default EventBus carrying the exchange message's id and exchange value "2".
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.ExchangeContactEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowExchangeContactDeclineClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowExchangeContactDeclineClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        final ExchangeContactEvent exchangeContactEvent = new ExchangeContactEvent();

        // 交换联系方式的指令消息的id
        String msgId = HxEaseChatRowText.getExchangeMessage(chatRow).getMsgId();
        exchangeContactEvent.msg_id= msgId;

        // "2" here is set against the "1" that the exchange result handler posts after a
        // successful server reply.
        exchangeContactEvent.exchange= "2";

        // Delivery goes to whatever subscribers are registered on the default bus for
        // ExchangeContactEvent.
        EventBus.getDefault().post(exchangeContactEvent);
    }
}
