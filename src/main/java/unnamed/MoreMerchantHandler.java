/*
 * Stores the merchant list response on the activity and shows the list when the response is
 * non-null with success 1. A null or failed response shows a fixed network error toast instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MoreMerchantListResp;
import dy.dz.DzMoreMerchantActivity;
import dy.util.MentionUtil;

public class MoreMerchantHandler extends Handler {
    final DzMoreMerchantActivity activity;

    public MoreMerchantHandler(DzMoreMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored before the check, so even a null or failed response replaces the previous one.
        DzMoreMerchantActivity.setMerchantListResp(activity, (MoreMerchantListResp) msg.obj);
        if (DzMoreMerchantActivity.getMerchantListResp(activity) != null
                && DzMoreMerchantActivity.getMerchantListResp(activity).success == 1) {
            DzMoreMerchantActivity.showMerchantList(activity, DzMoreMerchantActivity.getMerchantListResp(activity));
        } else {
            MentionUtil.showToast(activity, "网络异常，请稍后重试");
        }
    }
}
