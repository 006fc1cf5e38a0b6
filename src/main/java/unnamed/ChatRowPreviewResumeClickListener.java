/*
 * Opens the resume preview screen for the user named in a chat row's message sender id. The id is
 * passed trimmed as the "userId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzJobPerviewResumeActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowPreviewResumeClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowPreviewResumeClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the row's chat context, but started below through the general
        // row context.
        Intent intent = new Intent(HxEaseChatRowText.getChatContext(chatRow), DzJobPerviewResumeActivity.class);

        // 去掉发送方id的前两个字符得到用户id
        final String userId = HxEaseChatRowText.getPreviewFromMessage(chatRow).getFrom().substring(2, HxEaseChatRowText.getPreviewFromLengthMessage(chatRow).getFrom().length());
        // For a sender id "cd501", the line above gives substring(2, 5), which is "501". The end
        // index comes from another getter on the row. A sender id shorter than two characters
        // makes substring throw.
        intent.putExtra("userId", userId);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
