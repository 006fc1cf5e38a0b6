/*
 * Infers a contact type from the text of the row's message when clicked. It records that type on
 * the row together with exchange flag "2".
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMTextMessageBody;

import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowContactTypeDetectClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowContactTypeDetectClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // The body is cast to EMTextMessageBody, so the row's message must hold a text body or the
        // cast throws.
        EMTextMessageBody txtBody = (EMTextMessageBody) HxEaseChatRowText.getTextMessage(chatRow).getBody();

        String message = txtBody.getMessage();

        // Null or empty text leaves both the flag and the contact type unchanged.
        if (!TextUtils.isEmpty(message)) {
            HxEaseChatRowText.setExchangeFlag(chatRow, "2");

            // The checks are case-sensitive and run in order, so text naming both QQ and 微信
            // becomes "qq". Lowercase "qq" matches neither check and falls through to "mobile".
            if (message.contains("QQ")) {
                HxEaseChatRowText.setContactType(chatRow, "qq");
            } else if (message.contains("微信")) {
                HxEaseChatRowText.setContactType(chatRow, "weixin");
            } else {
                HxEaseChatRowText.setContactType(chatRow, "mobile");
            }
        }
    }
}
