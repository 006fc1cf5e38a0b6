/*
 * Click handler for the code request on the binding screen. It passes the typed phone number to
 * the activity, then clears the code field, starts the countdown and moves focus to the code
 * input.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.ChangeBindingActivity;
import dy.util.MentionUtil;

public class ChangeBindingGetCodeListener implements View.OnClickListener {
    final ChangeBindingActivity activity;

    public ChangeBindingGetCodeListener(ChangeBindingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // Trimming and then replacing every space means input such as " 1 2 3 " reaches
        // requestCode as "123".
        ChangeBindingActivity.requestCode(activity, ChangeBindingActivity.getPhoneInput(activity).getText().toString().trim().replaceAll(" ", ""));
        // This check comes after requestCode and does not return, so the clear, countdown and
        // focus steps still run when the phone is empty.
        if (TextUtils.isEmpty(ChangeBindingActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
        }
        ChangeBindingActivity.getCodeInput(activity).setText("");
        ChangeBindingActivity.startCountdown(activity);

        ChangeBindingActivity.getCodeInput(activity).requestFocus();
    }
}
