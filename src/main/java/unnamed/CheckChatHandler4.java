/*
 * Handles the reply to the chat-check request. Success code 1 opens ChatActivity with the server's
 * greeting text, code 2 opens it carrying the server's error string, and any other code only shows
 * that error as a toast. Both chat branches read the company id and name from jobDetailResp and
 * the job card from chatJobDetailResp, so both must already be loaded.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.JobDetailActivityNewFrist;
import dy.util.MentionUtil;

public class CheckChatHandler4 extends Handler{
	private final JobDetailActivityNewFrist activity;

	public CheckChatHandler4(JobDetailActivityNewFrist activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		CheckChatResp checkChatResp=(CheckChatResp) msg.obj;
		if(checkChatResp.success==1){
			Intent intent=new Intent(activity,ChatActivity.class);
			// The peer id is the company id prefixed with "dz", the same form JobDetailLoadHandler
			// sends as to_user_id.
			intent.putExtra("userId", "dz"+activity.jobDetailResp.list.company_id);
			intent.putExtra("nickName", activity.jobDetailResp.list.true_name);
			intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
			// Extras are looked up by exact string, so a reader of this intent must use
			// "exitra_job_info" spelled as here.
			intent.putExtra("exitra_job_info", activity.chatJobDetailResp.list);
			activity.startActivity(intent);
		}else if(checkChatResp.success==2){
			Intent intent=new Intent(activity,ChatActivity.class);
			intent.putExtra("userId", "dz"+activity.jobDetailResp.list.company_id);
			intent.putExtra("nickName", activity.jobDetailResp.list.true_name);
			intent.putExtra("exitra_job_info", activity.chatJobDetailResp.list);
			intent.putExtra("error", checkChatResp.error);
			activity.startActivity(intent);
		}else{
			MentionUtil.showToast(activity, checkChatResp.error);
		}
	}
}
