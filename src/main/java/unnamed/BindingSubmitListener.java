/*
 * Submit handler for the new-binding screen. It normalises the typed phone, clears the code field,
 * asks the activity to request verification and moves focus to the code field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.NewBindingActivity;
import dy.util.MentionUtil;

public class BindingSubmitListener implements View.OnClickListener {
    final NewBindingActivity activity;

    public BindingSubmitListener(NewBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trims the text and removes every space, so "138 0013 8000" is stored as "13800138000"
        // for BindingResultHandler to save.
        NewBindingActivity.setPhone(activity, NewBindingActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if (TextUtils.isEmpty(NewBindingActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
        }
        NewBindingActivity.getCodeEdit(activity).setText("");
        NewBindingActivity.requestVerification(activity);
        NewBindingActivity.getCodeEdit(activity).requestFocus();// 让输入框获取焦点
    }
}
