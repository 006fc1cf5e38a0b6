/*
 * Reads the phone number from the field, trims it and removes every space, and saves it on the
 * activity. It then requests a verification code, unless the number is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.DzCheckPhoneCodeActivity;
import dy.util.MentionUtil;

public class GetCodeClickListener implements View.OnClickListener {

    final DzCheckPhoneCodeActivity activity;

    public GetCodeClickListener(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DzCheckPhoneCodeActivity.setPhone(activity, DzCheckPhoneCodeActivity.getPhoneEdit(activity).getText().toString().trim()
                .replaceAll(" ", ""));
        // An empty number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(DzCheckPhoneCodeActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            return;
        }
        // Focus moves to the code field right after the request is started.
        DzCheckPhoneCodeActivity.requestCheckCode(activity);
        DzCheckPhoneCodeActivity.getCodeEdit(activity).requestFocus();
    }
}
