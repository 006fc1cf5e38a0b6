/*
 * Validates the merchant creation form, then either saves the merchant to the server or hands the
 * data back to the login flow. Checks run in order for the title, the type, the address and at
 * least one merchant photo; each shows a toast and stops at the first failure. Outside the login
 * flow the form is posted as key-value params, and the CreatMerchantNewResp reply goes to the
 * activity's save handler. In the login flow nothing is sent: the values and both photo lists
 * travel in a CreatMerchantSuccessLoginEvent, and the screen closes.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.CreatMerchantNewResp;
import dy.bean.CreatMerchantSuccessLoginEvent;
import dy.controller.CommonController;
import dy.dz.CreatMerchantActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class SubmitClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public SubmitClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is trimmed once and reused for both company_title and full_name, so both
        // always carry the same value.
        String merchantTitle = CreatMerchantActivity.getMerchantTitleView(activity).getText().toString().trim();
        if (TextUtils.isEmpty(merchantTitle)){
            Toast.makeText(activity, "商户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(CreatMerchantActivity.getMerchantTypeView(activity).getText().toString().trim())){
            Toast.makeText(activity, "门店类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(CreatMerchantActivity.getAddressView(activity).getText().toString().trim())){
            Toast.makeText(activity, "门店地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only merchant photos are required here; job photos may be null or empty and are not
        // checked.
        if (CreatMerchantActivity.getMerchantPhotos(activity) == null || CreatMerchantActivity.getMerchantPhotos(activity).size() <= 0){
            Toast.makeText(activity, "请至少上传一张前台图", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any from extra other than login, including a missing one, takes the server save path.
        if (!TextUtils.equals(activity.getIntent().getStringExtra("from"), "login")){
            LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();
            // The uid param comes from the stored companyid preference and not from the form.
            mParams.put("uid", SharedPreferenceUtil.getInfoString(activity, "companyid"));
            mParams.put("tag", CreatMerchantActivity.getMerchantTag(activity));
            mParams.put("company_title", merchantTitle);
            // The address, coordinates, bd_uid and detail_url come from activity fields rather
            // than from the address view checked above.
            mParams.put("address", CreatMerchantActivity.getAddress(activity));
            mParams.put("lng", CreatMerchantActivity.getLng(activity));
            mParams.put("lat", CreatMerchantActivity.getLat(activity));
            mParams.put("bd_uid", CreatMerchantActivity.getBdUid(activity));
            mParams.put("detail_url", CreatMerchantActivity.getDetailUrl(activity));
            mParams.put("industry_id", CreatMerchantActivity.getIndustryId(activity));
            mParams.put("mgIds", CreatMerchantActivity.getGroupIds(activity));
            mParams.put("mgNames", CreatMerchantActivity.getGroupNames(activity));
            mParams.put("full_name", merchantTitle);
            // The reply is parsed as CreatMerchantNewResp and delivered to the activity's save
            // handler.
            CommonController.getInstance().post("http://api.backend.example/FastRecruit/saveMerchant",
                    mParams,
                    activity,
                    CreatMerchantActivity.getSaveHandler(activity),
                    CreatMerchantNewResp.class);
        } else {
            // In the login flow no request is made. The event carries the same values as the save
            // params plus both photo lists, with group ids and names placed in group_id and
            // group_name instead of mgIds and mgNames.
            CreatMerchantSuccessLoginEvent creatMerchantSuccessLoginEvent = new CreatMerchantSuccessLoginEvent();
            creatMerchantSuccessLoginEvent.tag = CreatMerchantActivity.getMerchantTag(activity);
            creatMerchantSuccessLoginEvent.address = CreatMerchantActivity.getAddress(activity);
            creatMerchantSuccessLoginEvent.lat = CreatMerchantActivity.getLat(activity);
            creatMerchantSuccessLoginEvent.lng = CreatMerchantActivity.getLng(activity);
            creatMerchantSuccessLoginEvent.bd_uid = CreatMerchantActivity.getBdUid(activity);
            creatMerchantSuccessLoginEvent.detail_url = CreatMerchantActivity.getDetailUrl(activity);
            creatMerchantSuccessLoginEvent.industry_id = CreatMerchantActivity.getIndustryId(activity);
            creatMerchantSuccessLoginEvent.group_id = CreatMerchantActivity.getGroupIds(activity);
            creatMerchantSuccessLoginEvent.group_name = CreatMerchantActivity.getGroupNames(activity);

            // Both photo lists go with the event, because this path starts no upload.
            creatMerchantSuccessLoginEvent.merchantItems = CreatMerchantActivity.getMerchantPhotos(activity);
            creatMerchantSuccessLoginEvent.jobItems = CreatMerchantActivity.getJobPhotos(activity);

            creatMerchantSuccessLoginEvent.company_title = merchantTitle;
            creatMerchantSuccessLoginEvent.full_name = merchantTitle;

            // Posting on the default EventBus before finish lets subscribers receive the data
            // before this screen closes.
            EventBus.getDefault().post(creatMerchantSuccessLoginEvent);
            activity.finish();
        }
    }
}
