/*
 * Applies a DefaultMerchantResp from a Message to the recruit form. On success 1 with a list, it
 * shows the linked store count (for example, count 3 gives "已关联3家门店"), stores merchant_id in the
 * recruit detail and caches that detail under "recuit_detail". Any other success value shows the
 * error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.DefaultMerchantResp;
import dy.dz.AddRecruitActivityV2;
import dy.util.MentionUtil;

public class MerchantHandler extends Handler {

    final AddRecruitActivityV2 activity;

    public MerchantHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        DefaultMerchantResp resp = (DefaultMerchantResp) msg.obj;
        if (resp.success == 1) {
            // A success of 1 with a null list changes nothing and shows no message.
            if (resp.list != null) {
                AddRecruitActivityV2.getMerchantText(activity).setText("已关联" + resp.list.count + "家门店");
                AddRecruitActivityV2.getRecuitDetail(activity).merchant_ids = resp.list.merchant_id;

                AddRecruitActivityV2.getCache4(activity).put("recuit_detail", AddRecruitActivityV2.getRecuitDetail(activity));
            }
        } else {MentionUtil.showToast(activity, resp.error);}
    }
}
