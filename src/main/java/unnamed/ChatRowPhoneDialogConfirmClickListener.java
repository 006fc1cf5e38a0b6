/*
 * Confirms the phone dialog on a chat row by reading the typed number. Empty input is refused with
 * a toast. Otherwise the number is sent as a contact of the type given at construction, and the
 * dialog is closed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.util.MentionUtil;

public class ChatRowPhoneDialogConfirmClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;
    final String type;

    public ChatRowPhoneDialogConfirmClickListener(HxEaseChatRowText chatRow, String type) {
        this.chatRow = chatRow;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        final String phoneNumberStr = HxEaseChatRowText.getPhoneDialog(chatRow).getBootstrapEditText().getText().toString();
        // Empty text keeps the dialog open so the user can type again. Only a non-empty entry
        // reaches sendContact.
        if(TextUtils.isEmpty(phoneNumberStr)){
            MentionUtil.showToast(HxEaseChatRowText.getContext(chatRow),"号码别空着");
        }else{
            HxEaseChatRowText.sendContact(chatRow,type,phoneNumberStr);
            // Dismissal runs after sending, so if sendContact throws, the dialog stays showing.
            HxEaseChatRowText.getPhoneDialog(chatRow).dismiss();
        }
    }
}
