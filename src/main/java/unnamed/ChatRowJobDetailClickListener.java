/*
 * Opens the job detail screen for the job that a chat row's message refers to. The job_id and
 * merchant_id attributes are passed along as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.huanxin.widget.HxEaseChatRowText;
import dy.job.JobDetailActivityNewFrist;

public class ChatRowJobDetailClickListener implements View.OnClickListener {
    final HxEaseChatRowText chatRow;

    public ChatRowJobDetailClickListener(HxEaseChatRowText chatRow) {
        this.chatRow = chatRow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent( HxEaseChatRowText.getContext(chatRow),  JobDetailActivityNewFrist.class);

        // Both attributes default to null when absent, and the extras are then null too.
        String job_id = HxEaseChatRowText.getJobMessage(chatRow).getStringAttribute("job_id", null);
        String merchant_id = HxEaseChatRowText.getMerchantMessage(chatRow).getStringAttribute("merchant_id", null);

        // The extra key is "jobId" while the attribute key is "job_id", whereas merchant_id keeps
        // the same key for both.
        intent.putExtra("jobId", job_id);
        intent.putExtra("merchant_id", merchant_id);
        HxEaseChatRowText.getContext(chatRow).startActivity(intent);
    }
}
