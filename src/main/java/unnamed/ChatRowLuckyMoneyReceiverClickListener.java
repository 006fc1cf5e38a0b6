/*
 * Opens the lucky money receiver screen for the row's message. The stored "userId" preference and
 * the message's hb_id attribute are passed as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.job.LuckyMoneyReceiverActivity;
import dy.util.SharedPreferenceUtil;

public class ChatRowLuckyMoneyReceiverClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowLuckyMoneyReceiverClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), LuckyMoneyReceiverActivity.class);
        // The preference is read through the row's prefs context, while the intent uses the
        // general row context.
        intent.putExtra("userId", SharedPreferenceUtil.getInfoString(HxEaseChatRowText.getPrefsContext(chatRow), "userId"));


        // An absent hb_id attribute yields null, which is passed on as the extra.
        String hb_id = HxEaseChatRowText.getHbMessage(chatRow).getStringAttribute("hb_id", null);

        intent.putExtra("hb_id", hb_id);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
