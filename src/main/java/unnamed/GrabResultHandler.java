/*
 * Applies a GrabLuckyMoneyResp to the grab screen only when success is 1. It stores the expected
 * and current position name, id and index and shows both names. It parses the grabbed and
 * remaining counts from their string fields and renders the grabbed count as colored HTML text. It
 * then sets the next round time to one hour after the current hour began, and either starts the
 * countdown or re-enables the grab button. Any other success value leaves the screen unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import dy.bean.GrabLuckyMoneyResp;
import dy.job.GrabLuckyMoneyActivity;

import java.util.Calendar;
import java.util.Date;

public class GrabResultHandler extends Handler {

	final GrabLuckyMoneyActivity activity;

	public GrabResultHandler(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must hold a GrabLuckyMoneyResp; a null object throws NullPointerException on the
		// success read.
		GrabLuckyMoneyResp grabRedPackResp = (GrabLuckyMoneyResp) msg.obj;
		if (grabRedPackResp.success == 1) {
			GrabLuckyMoneyActivity.getTitleText(activity).setText(grabRedPackResp.list.title);// 标题
			
			// 存储期望职位信息
			GrabLuckyMoneyActivity.setExpectedPosition(this.activity, grabRedPackResp.list.expected_job_position);
			GrabLuckyMoneyActivity.setExpectedPositionId(this.activity, grabRedPackResp.list.expected_job_position_id);
			GrabLuckyMoneyActivity.setExpectedPositionIndex(this.activity, grabRedPackResp.list.expected_job_position_index_id);

			// 存储当前职位信息
			GrabLuckyMoneyActivity.setWorkPosition(this.activity, grabRedPackResp.list.work_job_position);
			GrabLuckyMoneyActivity.setWorkPositionId(this.activity, grabRedPackResp.list.work_job_position_id);
			GrabLuckyMoneyActivity.setWorkPositionIndex(this.activity, grabRedPackResp.list.work_job_position_index_id);
			
			GrabLuckyMoneyActivity.getFirstPositionText(activity).setText(GrabLuckyMoneyActivity.getExpectedPosition(this.activity));
			GrabLuckyMoneyActivity.getSecondPositionText(activity).setText(GrabLuckyMoneyActivity.getWorkPosition(this.activity));

			if (!TextUtils.isEmpty(grabRedPackResp.list.user_redpack_count)) {
				try {
					// Integer.valueOf parses base 10, so "3" stores 3; text such as "3a" throws
					// NumberFormatException, which is only printed, and the previous count is
					// kept.
					GrabLuckyMoneyActivity.setGrabbedCount(this.activity, Integer.valueOf(grabRedPackResp.list.user_redpack_count));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			// 更新已经抢到多个红包
			StringBuilder builder = new StringBuilder();
			builder.append("<font color=\"#a9a9a9\">").append("已抢到").append("</font>");
			// With a count of 5, the markup shows 已抢到 in gray, 5 in #FC3863, then 个红包 in gray.
			builder.append("<font color=\"" + "#FC3863" + "\">").append(GrabLuckyMoneyActivity.getGrabbedCount(this.activity)).append("</font>"); // 颜色值
			builder.append("<font color=\"" + "#a9a9a9" + "\">").append("个红包");
			GrabLuckyMoneyActivity.getGrabbedText(activity).setText(Html.fromHtml(builder.toString()));

			// Same rule as the grabbed count: empty or non-numeric input leaves getRemainCount's source
			// untouched here.
			if (!TextUtils.isEmpty(grabRedPackResp.list.surplus_count)) {
				try {
					GrabLuckyMoneyActivity.setRemainCount(this.activity, Integer.valueOf(grabRedPackResp.list.surplus_count));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			GrabLuckyMoneyActivity.getRemainText(activity).setText("本时段还可抢" + GrabLuckyMoneyActivity.getRemainCount(this.activity) + "次");

			// 设置计时器时间,延时 1h
			Calendar currentTime = Calendar.getInstance();
			Date time = currentTime.getTime();
			// Only the hour and minute are set, so at 14:37:25 this gives 14:00:25 today, because
			// seconds and milliseconds keep their read values; getYear needs +1900, and getMonth
			// is already zero-based like Calendar.
			currentTime.set(time.getYear() + 1900, time.getMonth(), time.getDate(), time.getHours(), 0);
			// Adds 3,600,000 ms, so the example above becomes 15:00:25 in epoch milliseconds.
			GrabLuckyMoneyActivity.setNextRoundTime(this.activity, currentTime.getTime().getTime() + 1000 * 60 * 60);

			// A remaining count of zero or less goes to startCountdown; otherwise the grab button is re-enabled
			// and restyled.
			if (GrabLuckyMoneyActivity.getRemainCount(activity) <= 0) {
				GrabLuckyMoneyActivity.startCountdown(this.activity);
			} else {
				// Runs only while at least one grab remains, restoring the button's label, 18 text
				// size and enabled background.
				GrabLuckyMoneyActivity.getGrabButton(activity).setEnabled(true);
				GrabLuckyMoneyActivity.getGrabButton(activity).setText("抢红包");
				GrabLuckyMoneyActivity.getGrabButton(activity).setTextSize(18);
				GrabLuckyMoneyActivity.getGrabButton(activity).setBackgroundResource(R.drawable.style_round_button_enable);
			}

		}
	}
}
