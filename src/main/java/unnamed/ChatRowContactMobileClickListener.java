/*
 * Marks the chat row for a contact exchange by mobile number on click. It sets the row's exchange
 * flag to "1" and its contact type to "mobile" through the row's static setters.
 */
package unnamed;

import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowContactMobileClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowContactMobileClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // Flag "1" is what every manual choice sets; the text-detecting listener sets "2" instead.
        HxEaseChatRowText.setExchangeFlag(chatRow, "1");
        HxEaseChatRowText.setContactType(chatRow, "mobile");
    }
}
