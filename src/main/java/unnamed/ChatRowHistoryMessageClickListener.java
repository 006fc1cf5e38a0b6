/*
 * Posts an empty HistoryMessageEvent on the default EventBus when clicked. Reacting to it is left
 * to the subscribers.
 */
package unnamed;

import android.view.View;

import com.hyphenate.easeui.model.HistoryMessageEvent;

import dy.huanxin.widget.HxEaseChatRowText;

import org.greenrobot.eventbus.EventBus;

public class ChatRowHistoryMessageClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowHistoryMessageClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // No fields are set on the event, so subscribers cannot tell which row was clicked.
        HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
        EventBus.getDefault().post(historyMessageEvent);
    }
}
