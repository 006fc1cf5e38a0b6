/*
 * Requests a lucky money claim by posting a LuckyMoneyGetEvent on the default EventBus. The event
 * carries the "userId" preference value and the hb_id attribute of the row's message.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.LuckyMoneyGetEvent;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatRowLuckyMoneyGetClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowLuckyMoneyGetClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // The preference is read at click time through the row's event context, so it holds
        // whatever value is stored at that moment.
        final String user_id = SharedPreferenceUtil.getInfoString(HxEaseChatRowText.getEventPrefsContext(chatRow), "userId");


        LuckyMoneyGetEvent luckyMoneyGetEvent = new LuckyMoneyGetEvent();
        luckyMoneyGetEvent.user_id= user_id;

        // A missing hb_id attribute leaves null in the event.
        String hb_id = HxEaseChatRowText.getHbGetMessage(chatRow).getStringAttribute("hb_id", null);
        luckyMoneyGetEvent.hb_id= hb_id;

        // Handling the claim is up to subscribers registered for LuckyMoneyGetEvent on the default
        // bus.
        EventBus.getDefault().post(luckyMoneyGetEvent);
    }
}
