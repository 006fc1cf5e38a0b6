/*
 * Validates the company authentication form and posts it. Checks run in order: card photo
 * uploaded, licence photo uploaded, date chosen, company name entered. The first failure shows a
 * toast and stops. Otherwise the date, without dashes, and the name are added to the activity's
 * parameter maps and sent, and the reply goes to the activity's certificate handler, parsed as a
 * BaseBean.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.AuthenticationAllActivity;
import dy.util.MentionUtil;

/**
 * 提交营业执照认证信息
 */
public class SubmitCompanyAuthClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;

    public SubmitCompanyAuthClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The pick and crop steps become 1 only after the certificate result handler sees a
        // successful upload for type 2 and type 1 respectively.
        if (AuthenticationAllActivity.getPickStep(activity) == 0) {
            MentionUtil.showToast(activity, "上传名片");
            return;
        }

        if (AuthenticationAllActivity.getCropStep(activity) == 0) {
            MentionUtil.showToast(activity, "上传营业执照");
            return;
        }

        // The text is trimmed, so a view holding only spaces counts as empty.
        AuthenticationAllActivity.setPicturePath(activity, AuthenticationAllActivity.getDateView(activity).getText().toString().trim());
        if (TextUtils.isEmpty(AuthenticationAllActivity.getPicturePath(activity))) {
            MentionUtil.showToast(activity, "请选择营业执照时间");
            return;
        }

        String name = AuthenticationAllActivity.getInputEdit(activity).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MentionUtil.showToast(activity, "请输入企业名称");
            return;
        }

        //注意去掉日期中的「-」
        AuthenticationAllActivity.setPicturePath(activity, AuthenticationAllActivity.getPicturePath(activity).replaceAll("-", ""));
        // A date shown as YYYY-MM-DD is sent as YYYYMMDD, the reverse of the detail handler's
        // formatting.
        AuthenticationAllActivity.getRequestParams(activity).put("company_time",AuthenticationAllActivity.getPicturePath(activity));
        // The date goes into the request params and the name into the form params; the map passed
        // to post comes from a third getter on the activity.
        AuthenticationAllActivity.getFormParams(activity).put("company_name", name);
        CommonController.getInstance().post("http://api.service.example/Company/addAuthenticationInfo",
                AuthenticationAllActivity.getParamMap(activity),
                activity,
                AuthenticationAllActivity.getCertHandler(activity),
                BaseBean.class);
    }
}
