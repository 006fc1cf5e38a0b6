/*
 * Receives a merchant list response and, when it succeeded, records the first merchant's id as the
 * recruit detail's merchant_ids; in every other case the detail is left unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.merchantlist.MerchantListResp;
import dy.dz.AddRecruitActivityV2;

public class MerchantListHandler extends Handler {
    final AddRecruitActivityV2 activity;

    public MerchantListHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        MerchantListResp resp = (MerchantListResp) message.obj;
        // The chained checks guard every index 0 access: a null or empty outer list or merchant
        // list skips the update instead of throwing.
        if (resp.success == 1 && resp.list != null && !resp.list.isEmpty()
                && resp.list.get(0).merchants != null && !resp.list.get(0).merchants.isEmpty()) {
            AddRecruitActivityV2.getRecuitDetail(this.activity).merchant_ids = resp.list.get(0).merchants.get(0).merchant_id;
        }

    }
}
