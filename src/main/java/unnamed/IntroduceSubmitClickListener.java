/*
 * Validates and submits a company description: the edit field's text is trimmed, and only if
 * something remains is it put into the activity's request parameters along with the stored dz_uid,
 * then posted through the shared CommonController, whose reply goes to the response listener the
 * activity supplies; empty input only shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.EditMerchantIntrduceActivity;
import dy.util.SharedPreferenceUtil;

public class IntroduceSubmitClickListener implements View.OnClickListener {
    final EditMerchantIntrduceActivity introduceActivity;

    public IntroduceSubmitClickListener(EditMerchantIntrduceActivity mActivity) {
        introduceActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        String desc = EditMerchantIntrduceActivity.getIntroduceEditText(introduceActivity).getText().toString().trim();
        // Trimming first means whitespace-only input counts as empty and is never posted.
        if (!TextUtils.isEmpty(desc)) {
            EditMerchantIntrduceActivity.getDescriptionParams(introduceActivity).put("description", desc);
            EditMerchantIntrduceActivity.getUidParams(introduceActivity).put("uid", SharedPreferenceUtil.getInfoString(introduceActivity, "dz_uid"));
            CommonController.getInstance().post("http://api.recruit-app.example/FastRecruit/setCompanyDescription", EditMerchantIntrduceActivity.getRequestParams(introduceActivity), introduceActivity, EditMerchantIntrduceActivity.getResponseListener(introduceActivity), BaseBean.class);
        } else {
            Toast.makeText(introduceActivity, "请输入企业介绍",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
