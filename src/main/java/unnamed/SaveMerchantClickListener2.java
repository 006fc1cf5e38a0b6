/*
 * Validates the merchant edit form and, if it passes, posts the merchant's fields to the
 * saveMerchant endpoint; the reply is parsed as CreatMerchantNewResp and sent to the activity's
 * save handler. Checks run in a fixed order: name, store type, address, then head photos. The
 * first failure shows one toast and stops.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.CreatMerchantNewResp;
import dy.controller.CommonController;
import dy.dz.EditMerchantActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class SaveMerchantClickListener2 implements View.OnClickListener
{
    final EditMerchantActivity activity;

    public SaveMerchantClickListener2(EditMerchantActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The name is trimmed, so whitespace-only input counts as empty; the trimmed value is sent
        // as both company_title and full_name.
        String companyname = EditMerchantActivity.getMerchantNameView(activity).getText().toString().trim();

        if (TextUtils.isEmpty(companyname))
        {
            Toast.makeText(activity, "商户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The store type and address texts are only checked for emptiness; the request sends
        // getTagValue and getAddress from the activity instead of these texts.
        String tag = EditMerchantActivity.getStoreTypeView(activity).getText().toString().trim();

        if (TextUtils.isEmpty(tag))
        {
            Toast.makeText(activity, "门店类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String address = EditMerchantActivity.getStoreAddressView(activity).getText().toString().trim();

        if (TextUtils.isEmpty(address))
        {
            Toast.makeText(activity, "门店地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // A null or empty head photo list blocks the save; MerchantDataHandler fills this list
        // from the server reply.
        if (EditMerchantActivity.getHeadPhotos(activity) == null || EditMerchantActivity.getHeadPhotos(activity).size() <= 0)
        {
            Toast.makeText(activity, "请至少上传一张前台图", Toast.LENGTH_SHORT).show();
            return;
        }

        LinkedHashMap params = new LinkedHashMap();
        // uid takes the company id saved in shared preferences under companyid.
        params.put("uid", SharedPreferenceUtil.getInfoString(activity, "companyid"));
        params.put("tag", EditMerchantActivity.getTagValue(activity));
        params.put("company_title", companyname);
        params.put("address", EditMerchantActivity.getAddress(activity));
        params.put("lng", EditMerchantActivity.getLng(activity));
        params.put("lat", EditMerchantActivity.getLat(activity));
        params.put("bd_uid", EditMerchantActivity.getBdUid(activity));
        params.put("merchant_id", EditMerchantActivity.getMerchantId(activity));
        params.put("detail_url", EditMerchantActivity.getDetailUrl(activity));
        params.put("industry_id", EditMerchantActivity.getIndustryId(activity));
        params.put("mgIds", EditMerchantActivity.getMgIds(activity));
        params.put("full_name", companyname);

        CommonController.getInstance().post("http://api.service.example/FastRecruit/saveMerchant", params, activity, EditMerchantActivity.getSaveHandler(activity), CreatMerchantNewResp.class);
    }
}
