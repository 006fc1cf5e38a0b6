/*
 * Opens the resume preview screen for the user named in a chat row's message recipient id. The id
 * is passed trimmed as the "userId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzJobPerviewResumeActivity;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowPreviewResumeAltClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowPreviewResumeAltClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the row's alternate chat context, while a different context
        // getter starts it.
        Intent intent = new Intent(HxEaseChatRowText.getChatContextAlt(chatRow), DzJobPerviewResumeActivity.class);

        // 去掉接收方id的前两个字符得到用户id
        final String userId = HxEaseChatRowText.getPreviewToMessage(chatRow).getTo().substring(2, HxEaseChatRowText.getPreviewToLengthMessage(chatRow).getTo().length());
        // For a recipient id "ab77", the line above gives substring(2, 4), which is "77". The end
        // index comes from a second getter on the row. Ids shorter than two characters make
        // substring throw.
        intent.putExtra("userId", userId);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
