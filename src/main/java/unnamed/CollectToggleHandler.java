/*
 * Applies the reply to a collect or uncollect request. On success it flips the job's is_collect
 * flag and restyles the collect label; on failure it toasts the server error. The current flag,
 * not the reply, decides the direction, so the flag must still hold its pre-request value when the
 * message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import dy.bean.BaseBean;
import dy.job.JobDetailActivityNewSecond;
import dy.util.MentionUtil;

public class CollectToggleHandler extends Handler {
    final JobDetailActivityNewSecond activity;

    public CollectToggleHandler(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            // Any positive value counts as collected, so an is_collect of 2 is also reset to 0.
            if (activity.getJobDetail(activity).list.is_collect > 0) {
                activity.getJobDetail(activity).list.is_collect = 0;
                activity.getCollectImage(activity).setImageResource(R.drawable.ic_collect);
                SpannableString ss2 = new SpannableString("收藏此职位");
                // Only the text before "此" is colored: indexOf returns 2, so the first two
                // characters of "收藏此职位" get the color.
                ss2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.dy_text_darkgreen_color)), 0, ss2.toString().indexOf("此"), 33);
                activity.getCollectText(activity).setText(ss2);
                MentionUtil.showToast(activity, "取消收藏");
            } else {
                activity.setCollectData(activity, baseBean.data);
                activity.getJobDetail(activity).list.is_collect = 1;
                activity.getCollectImage(activity).setImageResource(R.drawable.ic_collect);
                SpannableString ss2 = new SpannableString("已收藏");
                ss2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.dy_text_darkgreen_color)), 0, ss2.length(), 33);
                activity.getCollectText(activity).setText(ss2);
                MentionUtil.showToast(activity, "收藏成功");
            }
        } else {
            MentionUtil.showToast(activity, baseBean.error);
        }
    }
}
