/*
 * Opens the lucky money sent screen for the row's message, passing its order_id attribute as an
 * extra under the same key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.job.LuckyMoneySentActivity;

public class ChatRowLuckyMoneySentClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowLuckyMoneySentClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), LuckyMoneySentActivity.class);


        // order_id defaults to null when absent, and that null becomes the extra's value.
        String order_id = HxEaseChatRowText.getOrderMessage(chatRow).getStringAttribute("order_id", null);

        intent.putExtra("order_id", order_id);
        // The screen is started from the same row context that built the intent.
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
