/*
 * Stores the store-type response from the message in the activity, then displays it, or shows a
 * network-error toast when it is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.SelectMerchantTypeResp;
import dy.dz.DzSelectedMerchantTypeActivity;
import dy.util.MentionUtil;

public class MerchantTypeHandler extends Handler {
	final DzSelectedMerchantTypeActivity activity;

	public MerchantTypeHandler(DzSelectedMerchantTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The response is stored even when null, replacing any earlier one, so the activity's copy
		// reflects the latest reply.
		DzSelectedMerchantTypeActivity.setMerchantTypeResp(activity,
				(SelectMerchantTypeResp) msg.obj);
		if (DzSelectedMerchantTypeActivity.getMerchantTypeResp(activity) != null) {
			DzSelectedMerchantTypeActivity.showMerchantTypes(activity,
					DzSelectedMerchantTypeActivity.getMerchantTypeResp(activity));
		} else {
			MentionUtil.showToast(activity, "网络异常，请稍后重试");
		}

	}
}
