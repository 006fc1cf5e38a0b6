/*
 * Stores each preview reply on the activity. The content layout is shown only when success is 1,
 * the list is present and showResumeData completes without throwing. A failed reply, or any
 * exception while rendering, hides the layout and shows a network-error toast instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MyResumePreviewInfoResp;
import dy.job.PreviewResumeActivity;
import dy.util.MentionUtil;

public class ResumePreviewHandler7 extends Handler {
	
	final PreviewResumeActivity activity;
	
	public ResumePreviewHandler7(PreviewResumeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The reply is stored before the checks, so the open-screen listeners see even a failed
		// response. They still return early when its list is null.
		PreviewResumeActivity.setResumeResp(activity, (MyResumePreviewInfoResp) msg.obj);
		if (PreviewResumeActivity.getResumeResp(activity).success == 1
				&& PreviewResumeActivity.getResumeResp(activity).list != null) {
			// 取出数据
			try {
				PreviewResumeActivity.showResumeData(activity, PreviewResumeActivity.getResumeResp(activity));
				PreviewResumeActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
				PreviewResumeActivity.getContentLayout(activity).setVisibility(View.GONE);
				MentionUtil.showToast(activity, "网络错误，请稍后重试");
			}
		} else {
			PreviewResumeActivity.getContentLayout(activity).setVisibility(View.GONE);
			MentionUtil.showToast(activity, "网络错误，请稍后重试");
		}
	}

}
