/*
 * Shows or hides the fragment's two interview panels, depending on whether the server returned any
 * interviews.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.ChatInterviewListResp;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.job.R;

public class InterviewViewVisibilityHandler extends Handler {
    final HxEaseChatFragment fragment;
    public InterviewViewVisibilityHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ChatInterviewListResp res = (ChatInterviewListResp) msg.obj;
        // Both panels become visible only for success 1 with a non-empty list. A null list, an
        // empty list or a failure code sets them to GONE, which frees their space. The fragment's
        // view must exist when the message arrives, since getView() is used directly.
        if (res.success == 1) {
            if (res.list != null && res.list.size() > 0) {
                fragment.getView().findViewById(R.id.rl_interview).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(R.id.rl_interview_history).setVisibility(View.VISIBLE);
            } else {
                fragment.getView().findViewById(R.id.rl_interview).setVisibility(View.GONE);
                fragment.getView().findViewById(R.id.rl_interview_history).setVisibility(View.GONE);
            }
        } else {
            fragment.getView().findViewById(R.id.rl_interview).setVisibility(View.GONE);
            fragment.getView().findViewById(R.id.rl_interview_history).setVisibility(View.GONE);
        }
    }
}
