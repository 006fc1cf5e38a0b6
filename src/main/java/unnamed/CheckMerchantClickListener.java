/*
 * On click, posts the company id stored in shared preferences as the uid parameter to the
 * merchant-check endpoint, without showing a progress dialog. The reply is parsed into
 * CheckMerchantMsgResp and delivered to the handler that the activity exposes, which does the rest
 * of the work.
 */
package unnamed;

import android.view.View;

import dy.bean.CheckMerchantMsgResp;
import dy.controller.CommonController;
import dy.dz.RelevanceStoreActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class CheckMerchantClickListener implements View.OnClickListener {

    final RelevanceStoreActivity activity;

    public CheckMerchantClickListener(RelevanceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("uid", SharedPreferenceUtil.getInfoString(activity, "companyid"));
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/FastRecruit/checkMerchantMsg", map, activity, RelevanceStoreActivity.getCheckMerchantHandler(activity), CheckMerchantMsgResp.class);
    }
}
