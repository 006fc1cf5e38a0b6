/*
 * Handles a click on a chat row view by doing nothing at all.
 */
package unnamed;

import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowEmptyClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowEmptyClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
    }
}
