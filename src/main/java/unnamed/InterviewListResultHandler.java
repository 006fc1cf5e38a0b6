/*
 * Handles the interview-list reply. It stores the reply on the activity, then either shows the
 * list with a fresh InterviewListAdapter or hides the list and shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.ChatInterviewListResp;
import dy.dz.ChatInterviewListActivity;

public class InterviewListResultHandler extends Handler {
    final ChatInterviewListActivity activity;

    public InterviewListResultHandler(ChatInterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored first because every later check reads the reply back through the activity.
        ChatInterviewListActivity.setInterviewListResp(activity, (ChatInterviewListResp) msg.obj);
        // A failed reply (success other than 1) and a successful one with a null or empty list
        // both end in the same empty-view state.
        if (ChatInterviewListActivity.getInterviewListResp(activity).success == 1) {
            if (ChatInterviewListActivity.getInterviewListResp(activity).list != null && ChatInterviewListActivity.getInterviewListResp(activity).list.size() > 0) {
                ChatInterviewListActivity.getInterviewListView(activity).setVisibility(View.VISIBLE);
                ChatInterviewListActivity.setInterviewAdapter(activity, new InterviewListAdapter(activity, activity, R.layout.item_chat_interview, ChatInterviewListActivity.getInterviewListResp(activity).list));
                // The adapter is also kept on the activity, so later code reaches the same
                // instance the list view uses.
                ChatInterviewListActivity.getInterviewListView(activity).setAdapter(ChatInterviewListActivity.getInterviewAdapter(activity));
            } else {
                ChatInterviewListActivity.getInterviewListView(activity).setVisibility(View.GONE);
                ChatInterviewListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            ChatInterviewListActivity.getInterviewListView(activity).setVisibility(View.GONE);
            ChatInterviewListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
    }
}
