/*
 * Opens the appointment detail screen for the user named in a chat row's message sender id, unlike
 * the two recipient-based variants. The trimmed id is passed as the "userId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowAppointmentFromClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowAppointmentFromClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // 去掉发送方id的前两个字符得到用户id
        final String userId = HxEaseChatRowText.getFromMessage(chatRow).getFrom().substring(2, HxEaseChatRowText.getFromLengthMessage(chatRow).getFrom().length());

        // For a sender id "xy900", the line above runs substring(2, 5) and yields "900". The end
        // index comes from another getter on the row. A sender id shorter than two characters
        // makes substring throw.
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), ChatAppointmentDetailActivity.class);
        intent.putExtra("userId", userId);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
