package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.PinResp;
import dy.job.PinActivity;
import dy.util.MentionUtil;

public class PinResponseHandler extends Handler {
	final PinActivity activity;

	public PinResponseHandler(PinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A null or wrong-typed msg.obj ends up in this catch, which logs it and, unless the cached list
		// is shown, shows the empty state.
		try {
			PinResp resp = (PinResp) msg.obj;
			if (resp.code == 1) {
				// The response is cached under "pinresp" before the list is checked, so an empty
				// result is cached too.
				activity.mCache.put("pinresp", resp, 3600);
				if (resp.data.fair_list != null && resp.data.fair_list.size() > 0) {
					PinActivity.showPinResult(activity, resp);
				} else {
					// With no fairs, the progress is hidden and the empty text is shown.
					PinActivity.getEmptyProgress(activity).setVisibility(View.GONE);
					PinActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
				}
			} else {
				MentionUtil.showToast(activity, resp.msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (PinActivity.getEmptyProgress(activity).getVisibility() == View.VISIBLE) {
				PinActivity.getEmptyProgress(activity).setVisibility(View.GONE);
				PinActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
			}
		}
	}
}
