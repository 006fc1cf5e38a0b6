/*
 * Opens the interview list for the current chat partner when the server returns at least one
 * interview, and otherwise shows a "暂无面试信息" toast. Which id goes to userId and which to companyid
 * depends on the saved is_dz flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.ChatInterviewListResp;
import dy.dz.ChatInterviewListActivity;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class InterviewListHandler extends Handler {
    final HxEaseChatFragment fragment;
    public InterviewListHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ChatInterviewListResp res = (ChatInterviewListResp) msg.obj;
        if (res.success == 1) {
            if (res.list != null && res.list.size() > 0) {
                Intent intent = new Intent(fragment.getActivity(), ChatInterviewListActivity.class);
                // The partner id is the chat username without its first two characters, so
                // "ab1024" gives "1024". The username must be at least two characters long, or
                // substring throws.
                String to_userId = fragment.toChatUsername.substring(2, fragment.toChatUsername.length());
                // The employer's partner is the job seeker: the list is of that person with this company.
                if (SharedPreferenceUtil.getInfoBoolean(fragment.getActivity(), "is_dz", false)) {
                    intent.putExtra("userId", to_userId);
                    intent.putExtra("companyid", SharedPreferenceUtil.getInfoString(fragment.getActivity(), "companyid"));
                } else {
                intent.putExtra("userId", SharedPreferenceUtil.getInfoString(fragment.getActivity(), "userId"));
                intent.putExtra("companyid", to_userId);
                }
                fragment.startActivity(intent);
            } else {
                MentionUtil.showToast(fragment.getActivity(), "暂无面试信息");
            }
        } else {
            MentionUtil.showToast(fragment.getActivity(), "暂无面试信息");
        }
    }
}
