/*
 * Records whether the chat partner has been interviewed, from the server's is_interview value, and
 * sets the interview button label.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.IsInterViewResp;
import dy.huanxin.ui.HxEaseChatFragment;

public class InterviewStatusHandler2 extends Handler {
    final HxEaseChatFragment fragment;
    public InterviewStatusHandler2(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        IsInterViewResp isInterViewResp = (IsInterViewResp) msg.obj;
        if (isInterViewResp.success == 1) {
            // Only the exact string "1" counts as interviewed; null or any other value gives
            // false. A response without success 1 leaves both the state and the label unchanged.
            if (TextUtils.equals(isInterViewResp.list.is_interview, "1")) {
                HxEaseChatFragment.setInterviewed(fragment, true);
                fragment.tvInterview.setText("拨打电话");
            } else {
                HxEaseChatFragment.setInterviewed(fragment, false);
                fragment.tvInterview.setText("拨打电话");
            }
        }
    }
}
