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
		// msg.obj must be a GrabLuckyMoneyResp; only success == 1 changes the screen.
		GrabLuckyMoneyResp grabRedPackResp = (GrabLuckyMoneyResp) msg.obj;
		if (grabRedPackResp.success == 1) {
			GrabLuckyMoneyActivity.a(activity).setText(grabRedPackResp.list.title);// 标题
			
			// 存储期望职位信息
			GrabLuckyMoneyActivity.a(this.activity, grabRedPackResp.list.expected_job_position);
			GrabLuckyMoneyActivity.b(this.activity, grabRedPackResp.list.expected_job_position_id);
			GrabLuckyMoneyActivity.c(this.activity, grabRedPackResp.list.expected_job_position_index_id);

			// 存储当前职位信息
			GrabLuckyMoneyActivity.d(this.activity, grabRedPackResp.list.work_job_position);
			GrabLuckyMoneyActivity.e(this.activity, grabRedPackResp.list.work_job_position_id);
			GrabLuckyMoneyActivity.f(this.activity, grabRedPackResp.list.work_job_position_index_id);
			
			GrabLuckyMoneyActivity.c(activity).setText(GrabLuckyMoneyActivity.b(this.activity));
			GrabLuckyMoneyActivity.e(activity).setText(GrabLuckyMoneyActivity.d(this.activity));

			// An empty count skips the update; a non-numeric one throws NumberFormatException,
			// which is logged and also skips it.
			if (!TextUtils.isEmpty(grabRedPackResp.list.user_redpack_count)) {
				try {
					GrabLuckyMoneyActivity.a(this.activity, Integer.valueOf(grabRedPackResp.list.user_redpack_count));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			// 更新已经抢到多个红包
			StringBuilder builder = new StringBuilder();
			// With a count of 3 the markup reads 已抢到, then 3 in #FC3863, then 个红包, with the text
			// around the count in #a9a9a9.
			builder.append("<font color=\"#a9a9a9\">").append("已抢到").append("</font>");
			builder.append("<font color=\"" + "#FC3863" + "\">").append(GrabLuckyMoneyActivity.f(this.activity)).append("</font>"); // 颜色值
			builder.append("<font color=\"" + "#a9a9a9" + "\">").append("个红包");
			GrabLuckyMoneyActivity.g(activity).setText(Html.fromHtml(builder.toString()));

			// Same rule as the grabbed count: empty or non-numeric input leaves h's source
			// untouched here.
			if (!TextUtils.isEmpty(grabRedPackResp.list.surplus_count)) {
				try {
					GrabLuckyMoneyActivity.b(this.activity, Integer.valueOf(grabRedPackResp.list.surplus_count));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			GrabLuckyMoneyActivity.i(activity).setText("本时段还可抢" + GrabLuckyMoneyActivity.h(this.activity) + "次");

			// 设置计时器时间,延时 1h
			Calendar currentTime = Calendar.getInstance();
			Date time = currentTime.getTime();
			// getYear() is years since 1900, hence the +1900. Minutes are zeroed but seconds and
			// milliseconds are kept, so 14:37:12 becomes 14:00:12.
			currentTime.set(time.getYear() + 1900, time.getMonth(), time.getDate(), time.getHours(), 0);
			// 1000 * 60 * 60 = 3,600,000 ms adds one hour, so 14:00:12 gives 15:00:12; the product
			// fits in an int before it is added to the long.
			GrabLuckyMoneyActivity.a(this.activity, currentTime.getTime().getTime() + 1000 * 60 * 60);

			// A remaining count of zero or less goes to j; otherwise the grab button is re-enabled
			// and restyled.
			if (GrabLuckyMoneyActivity.h(activity) <= 0) {
				GrabLuckyMoneyActivity.j(this.activity);
			} else {
				GrabLuckyMoneyActivity.k(activity).setEnabled(true);
				GrabLuckyMoneyActivity.k(activity).setText("抢红包");
				GrabLuckyMoneyActivity.k(activity).setTextSize(18);
				GrabLuckyMoneyActivity.k(activity).setBackgroundResource(R.drawable.style_round_button_enable);
			}

		}
	}
}
