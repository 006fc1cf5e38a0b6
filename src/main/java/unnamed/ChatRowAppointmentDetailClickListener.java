/*
 * Opens the appointment detail screen for the user named in a chat row's message recipient id. The
 * trimmed id is passed on as the "userId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowAppointmentDetailClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowAppointmentDetailClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // 去掉接收方id的前两个字符得到用户id
        final String userId = HxEaseChatRowText.getToMessage(chatRow).getTo().substring(2, HxEaseChatRowText.getToLengthMessage(chatRow).getTo().length());

        // For a recipient id "ab42", the line above gives substring(2, 4), which is "42". The end
        // index comes from a separate getter on the row. Ids shorter than two characters make
        // substring throw.
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), ChatAppointmentDetailActivity.class);
        intent.putExtra("userId", userId);
        // Context from the row builds the intent and launches the screen.
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
