/*
 * Receives the result of a position check and opens the next screen for the position chosen in
 * DzSelectPositionActivity. A null result shows a network-error toast. Otherwise one of two
 * screens is started for result with request code 100. Each carries the position title, industry
 * id and position id read back from the activity, plus the caller's "from" extra when present.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.CheckPositionResp;
import dy.dz.AddRecruitActivityV2;
import dy.dz.DzSelectPositionActivity;
import dy.dz.SelectPositionSetActivity;
import dy.util.MentionUtil;

public class CheckPositionHandler extends Handler {
	final DzSelectPositionActivity activity;

	public CheckPositionHandler(DzSelectPositionActivity activity) {
		this.activity = activity;
	}

	/*
	 * 判断职位是否能被热招，若可以则跳转热招职位详情， 若不可以则跳转到普通职位详情
	 */
	@Override
	public void handleMessage(Message msg) {
		// msg.obj is expected to be a CheckPositionResp or null; any other type fails the cast.
		CheckPositionResp resp = (CheckPositionResp) msg.obj;
		if (resp == null) {
			MentionUtil.showToast(activity,
					"网络异常，请稍后重试");
			return;
		}

		// There are three outcomes. Success with is_hot "1" goes to SelectPositionSetActivity, and
		// so does any failure. Success with any other is_hot goes to AddRecruitActivityV2.
		if (resp.success == 1) {
			if (TextUtils.equals(resp.list.is_hot, "1")) {
				Intent intent = new Intent(activity,
						SelectPositionSetActivity.class);
				// "from" is forwarded only when non-empty, so the next screen sees no extra rather
				// than an empty string.
				if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from")))
					intent.putExtra("from", activity.getIntent().getStringExtra("from"));
				intent.putExtra("PositionTitle",
						DzSelectPositionActivity.getPositionTitle(activity));
				// Appending "" turns the industry id into a String extra whatever its type.
				intent.putExtra("industry_id", DzSelectPositionActivity.getIndustryId(activity) + "");
				intent.putExtra("positionid", DzSelectPositionActivity.getPositionId(activity));
				activity.startActivityForResult(intent, 100);
			} else {

				Intent intent = new Intent(activity,
						AddRecruitActivityV2.class);
				if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from")))
					intent.putExtra("from", activity.getIntent().getStringExtra("from"));
				intent.putExtra("PositionTitle",
						DzSelectPositionActivity.getPositionTitle(activity));
				intent.putExtra("industry_id", DzSelectPositionActivity.getIndustryId(activity) + "");
				intent.putExtra("positionid", DzSelectPositionActivity.getPositionId(activity));
				activity.startActivityForResult(intent, 100);
			}
		} else {
			Intent intent = new Intent(activity,
					SelectPositionSetActivity.class);
			if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from")))
				intent.putExtra("from", activity.getIntent().getStringExtra("from"));
			intent.putExtra("PositionTitle", DzSelectPositionActivity.getPositionTitle(activity));
			intent.putExtra("industry_id", DzSelectPositionActivity.getIndustryId(activity) + "");
			intent.putExtra("positionid", DzSelectPositionActivity.getPositionId(activity));
			activity.startActivityForResult(intent, 100);
		}
	}
}
