/*
 * On click, posts the stored company id and the activity's merchant id to the merchantNotShow
 * endpoint through postWithAK; the reply is parsed as JavaBaseBean and delivered to the handler
 * returned by getHideHandler.
 */
package unnamed;

import android.view.View;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.dz.EditMerchantActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class HideMerchantClickListener implements View.OnClickListener
{
    final EditMerchantActivity activity;

    public HideMerchantClickListener(EditMerchantActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        LinkedHashMap params = new LinkedHashMap();
        // company_id is read from shared preferences under the key companyid, so it must have been
        // saved there before this click.
        params.put("company_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
        params.put("merchant_id", EditMerchantActivity.getMerchantId(activity));
        CommonController.getInstance().postWithAK("http://jp.service.example/jp/app/v1/company/merchantNotShow", params, activity, EditMerchantActivity.getHideHandler(activity), JavaBaseBean.class);
    }
}
