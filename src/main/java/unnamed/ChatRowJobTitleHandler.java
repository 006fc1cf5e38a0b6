/*
 * Shows the job title from a detail response in the chat row's title view once the reply reaches
 * this handler's thread. The title is prefixed with fixed text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.LuckyMoneyDetailResp;
import dy.huanxin.widget.HxEaseChatRowText;

public class ChatRowJobTitleHandler extends Handler {
    final HxEaseChatRowText chatRow;

    public ChatRowJobTitleHandler(HxEaseChatRowText chatRow) {
        super();
        this.chatRow = chatRow;
    }

    @Override
    public void handleMessage(final Message msg) {
        // msg.obj is cast unchecked, so it must be a LuckyMoneyDetailResp.
        LuckyMoneyDetailResp resp = (LuckyMoneyDetailResp) msg.obj;
        // Only code 1 with non-null data updates the view. Any other reply leaves the view's
        // current text in place.
        if (resp.code == 1 && resp.data != null) {
            HxEaseChatRowText.getJobTitleView(chatRow).setText("我在招聘：" + resp.data.job_title);
        }
    }
}
