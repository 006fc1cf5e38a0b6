/*
 * Opens the position selection screen from a chat row click, without extras. The row's context
 * both builds the intent and starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzSelectPositionActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowSelectPositionClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowSelectPositionClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), DzSelectPositionActivity.class);
        // Nothing from the row's message is passed, so the opened screen gets no data about the
        // clicked row.
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
