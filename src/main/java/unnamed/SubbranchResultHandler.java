/*
 * Shows the result of the subbranch request on the list screen. A successful response with at
 * least one branch shows the list, header and footer and hides the empty view. Any other case,
 * failure or an empty list, shows only the empty view. Each case also stores the "has_submerchant"
 * shared preference flag for reading elsewhere.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.branch.MerchantBranchResp;
import dy.dz.MerchantSubbranchListActivity;
import dy.util.SharedPreferenceUtil;

public class SubbranchResultHandler extends Handler {
    final MerchantSubbranchListActivity activity;

    public SubbranchResultHandler(MerchantSubbranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is cast and read directly, so the sender must always post a MerchantBranchResp
        // here.
        MerchantBranchResp resp = (MerchantBranchResp) msg.obj;
        // Only success == 1 counts as success; every other value takes the failure branch.
        if (resp.success == 1) {
            if (resp.list.listMain.size() > 0) {
                MerchantSubbranchListActivity.getBranchList(this.activity).setVisibility(View.VISIBLE);
                MerchantSubbranchListActivity.getBranchHeader(this.activity).setVisibility(View.VISIBLE);
                MerchantSubbranchListActivity.getBranchFooter(this.activity).setVisibility(View.VISIBLE);
                MerchantSubbranchListActivity.getNoBranchView(this.activity).setVisibility(View.GONE);
                // The flag is stored only when branches exist. Both the empty and the failure
                // cases store false.
                SharedPreferenceUtil.putInfoBoolean(this.activity, "has_submerchant", true);
            } else {
                SharedPreferenceUtil.putInfoBoolean(this.activity, "has_submerchant", false);
                MerchantSubbranchListActivity.getBranchList(this.activity).setVisibility(View.GONE);
                MerchantSubbranchListActivity.getBranchHeader(this.activity).setVisibility(View.GONE);
                MerchantSubbranchListActivity.getBranchFooter(this.activity).setVisibility(View.GONE);
                MerchantSubbranchListActivity.getNoBranchView(this.activity).setVisibility(View.VISIBLE);
            }
        } else {
            // A failed response looks the same on screen as an empty branch list.
            MerchantSubbranchListActivity.getBranchList(this.activity).setVisibility(View.GONE);
            MerchantSubbranchListActivity.getBranchHeader(this.activity).setVisibility(View.GONE);
            MerchantSubbranchListActivity.getBranchFooter(this.activity).setVisibility(View.GONE);
            MerchantSubbranchListActivity.getNoBranchView(this.activity).setVisibility(View.VISIBLE);
            SharedPreferenceUtil.putInfoBoolean(this.activity, "has_submerchant", false);
        }
    }
}
