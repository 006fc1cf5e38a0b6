/*
 * Marks the chat row for a contact exchange by QQ on click. It sets the row's exchange flag to "1"
 * and its contact type to "qq" through the row's static setters.
 */
package unnamed;

import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowContactQqClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowContactQqClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the type, and the same "1" is set by the mobile and weixin
        // listeners.
        HxEaseChatRowText.setExchangeFlag(chatRow, "1");
        HxEaseChatRowText.setContactType(chatRow, "qq");
    }
}
