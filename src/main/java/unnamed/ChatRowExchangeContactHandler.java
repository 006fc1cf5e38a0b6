/*
 * Handles the server reply to a contact exchange on this handler's thread. A reply with success 1
 * posts an ExchangeContactEvent on the default EventBus with the row message's id and exchange
 * "1". Any other reply shows the reply's message as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.easeui.model.ExchangeContactEvent;

import dy.bean.BaseBean;
import dy.huanxin.widget.HxEaseChatRowText;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatRowExchangeContactHandler extends Handler {
    final HxEaseChatRowText chatRow;

    public ChatRowExchangeContactHandler(HxEaseChatRowText chatRow) {
        super();
        this.chatRow = chatRow;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // msg.obj is cast unchecked, and a null obj makes the success check throw.
        BaseBean baseBean = (BaseBean) message.obj;
        if (baseBean.success == 1) {
            // This mirrors the decline listener, which posts the same event with "2".
            final ExchangeContactEvent exchangeContactEvent = new ExchangeContactEvent();

            // 交换联系方式的指令消息的id
            String msgId = HxEaseChatRowText.getMessage(chatRow).getMsgId();
            exchangeContactEvent.msg_id= msgId;

            exchangeContactEvent.exchange= "1";

            EventBus.getDefault().post(exchangeContactEvent);
        } else {
            // Appending "" turns a null msg into the text "null" instead of passing null to the
            // toast.
            MentionUtil.showToast(HxEaseChatRowText.getContext(chatRow), baseBean.msg + "");
        }
    }
}
