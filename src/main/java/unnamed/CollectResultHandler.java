/*
 * Applies the reply of a collect or uncollect request to the activity. It works out which request
 * succeeded from is_collect, so that flag must still hold its value from before the request. It
 * then flips the flag, updates the icon and label, and shows a toast. A failed reply only shows
 * the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import dy.bean.BaseBean;
import dy.job.JobDetailActivityNewFrist;
import dy.util.MentionUtil;

public class CollectResultHandler extends Handler{
	private final JobDetailActivityNewFrist activity;

	public CollectResultHandler(JobDetailActivityNewFrist activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		BaseBean baseBean = (BaseBean) msg.obj;
		if (baseBean.success == 1) {
			if (activity.jobDetailResp.list.is_collect>0) {
				activity.jobDetailResp.list.is_collect=0;
				activity.collectIV.setImageResource(R.drawable.collect_icon);
				SpannableString str=new SpannableString("收藏此职位");
				// Colors only the text before "此". indexOf returns 2 here, so the span covers the
				// first two characters.
				str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, str.toString().indexOf("此"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.collectTV.setText(str);
				MentionUtil.showToast(activity, "取消收藏");
			} else {
				// Keeps the new record's id so that a later uncollect can send it.
				activity.collectId=baseBean.data;
				activity.jobDetailResp.list.is_collect=1;
				activity.collectIV.setImageResource(R.drawable.collect_icon);
				SpannableString str=new SpannableString("已收藏");
				str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.collectTV.setText(str);
				MentionUtil.showToast(activity, "收藏成功");
			}
		}else{
			MentionUtil.showToast(activity, baseBean.error);
		}
	}
}
