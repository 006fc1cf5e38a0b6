/*
 * Copies the text given at construction to the system clipboard on click, then shows a short toast
 * confirming the copy.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowCopyTextClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;
    final String text;

    public ChatRowCopyTextClickListener(HxEaseChatRowText chatRow, String text) {
        this.chatRow = chatRow;
        this.text = text;
    }

    /**
     * Uses android.content.ClipboardManager, whose setText exists from API level 11, matching the
     * target annotation.
     */
    @TargetApi(11)
    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) HxEaseChatRowText.getClipboardContext(chatRow).getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces whatever the clipboard held before. The toast below uses a different
        // context getter on the row than the clipboard lookup.
        clipboard.setText(text);
        Toast.makeText(HxEaseChatRowText.getToastContext(chatRow), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
