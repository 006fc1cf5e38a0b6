/*
 * Applies a merchant list response on the thread whose looper this Handler uses. Code 1 with a
 * non-empty merchant_list is shown through showMerchantList. Code 1 with a null or empty list
 * swaps the progress view for the empty text. Any other code shows the response msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.BrandMerchantListResp;
import dy.job.PinAllMerchantActivity;
import dy.util.MentionUtil;

public class PinAllMerchantHandler extends Handler {
	final PinAllMerchantActivity activity;

	public PinAllMerchantHandler(PinAllMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BrandMerchantListResp listResp = (BrandMerchantListResp) msg.obj;
		if (listResp.code == 1) {
			if (listResp.data.merchant_list != null && listResp.data.merchant_list.size() > 0) {
				PinAllMerchantActivity.showMerchantList(activity, listResp);
			} else {
				PinAllMerchantActivity.getEmptyProgress(activity).setVisibility(View.GONE);
				PinAllMerchantActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
			}
		} else {
			MentionUtil.showToast(activity, listResp.msg);
		}
	}
}
