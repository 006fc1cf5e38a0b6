/*
 * Handles the help question response on the main thread. On success it stores the question list in
 * the activity, wraps that same list in a new HelpFirstItemAdapter and sets the adapter on the
 * list view; otherwise it shows the server error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.HelpResp;
import dy.job.HelpActivity;
import dy.util.MentionUtil;

public class HelpHandler extends Handler {

	final HelpActivity activity;

	public HelpHandler(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HelpResp resp = (HelpResp) msg.obj;
		if (resp.success == 1) {
			HelpActivity.setQuestionList(activity, resp.list.question_list);
			HelpActivity.setHelpAdapter(activity, new HelpFirstItemAdapter(activity, activity, R.layout.help_first_item, resp.list.question_list));
			HelpActivity.getQuestionListView(activity).setAdapter(HelpActivity.getHelpAdapter(activity));
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
