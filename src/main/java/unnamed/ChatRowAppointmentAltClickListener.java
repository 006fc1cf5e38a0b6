/*
 * Opens the appointment detail screen for the user named in a chat row's message recipient id. The
 * id is trimmed before it is passed on as the "userId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowAppointmentAltClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowAppointmentAltClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // 去掉接收方id的前两个字符得到用户id
        final String userId = HxEaseChatRowText.getAppointToMessage(chatRow).getTo().substring(2, HxEaseChatRowText.getAppointLengthMessage(chatRow).getTo().length());

        // For a recipient id "ab123" of length 5, the line above runs substring(2, 5) and yields
        // "123". The end index is read through a second getter on the row. An id shorter than two
        // characters makes substring throw.
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), ChatAppointmentDetailActivity.class);
        intent.putExtra("userId", userId);
        // The row's context both builds the intent and starts the activity.
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
