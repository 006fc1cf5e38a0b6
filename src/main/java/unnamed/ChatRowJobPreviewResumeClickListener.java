/*
 * Opens the resume preview screen from a chat row click, without any extras. The row's context
 * both builds and starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.job.JobPerviewResumeActivity;

public class ChatRowJobPreviewResumeClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowJobPreviewResumeClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HxEaseChatRowText.getContext(chatRow), JobPerviewResumeActivity.class);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
