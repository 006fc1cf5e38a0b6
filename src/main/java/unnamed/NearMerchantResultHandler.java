/*
 * Applies the nearby-merchant reply to the claim-merchant activity, switching between its merchant
 * list and its empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.DzNearMerchantResp;
import dy.dz.ClaimMerchantActivity;
import dy.util.MentionUtil;

public class NearMerchantResultHandler extends Handler {
    final ClaimMerchantActivity activity;

    public NearMerchantResultHandler(ClaimMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops the message when the activity's current handler is another instance, so a reply
        // meant for a replaced handler does not change the screen.
        if (this != ClaimMerchantActivity.getMerchantHandler(activity)) {
            return;
        }
        DzNearMerchantResp res = (DzNearMerchantResp) msg.obj;
        if (res.code == 1) {
            // Data is stored only when the list is non-empty. A null or empty list leaves earlier
            // data on the activity and just shows the empty view.
            if (res.data.mechartlist != null && res.data.mechartlist.size() > 0) {
                ClaimMerchantActivity.setNearMerchantData(activity, res.data);
                ClaimMerchantActivity.getMerchantListView(activity).setVisibility(View.VISIBLE);
                ClaimMerchantActivity.getEmptyView(activity).setVisibility(View.GONE);
            } else {
                ClaimMerchantActivity.getMerchantListView(activity).setVisibility(View.GONE);
                ClaimMerchantActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            MentionUtil.showToast(activity, res.msg);
        }
    }
}
