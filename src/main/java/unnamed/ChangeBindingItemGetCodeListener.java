/*
 * Click handler for the code request on the item binding screen. It hands the typed phone number,
 * with spaces removed, to the activity, then clears the code field, starts the countdown and
 * focuses the code input.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.ChangeBindingItemActivity;
import dy.util.MentionUtil;

public class ChangeBindingItemGetCodeListener implements View.OnClickListener {
    final ChangeBindingItemActivity activity;

    public ChangeBindingItemGetCodeListener(ChangeBindingItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ChangeBindingItemActivity.requestCode(activity, ChangeBindingItemActivity.getPhoneInput(activity).getText().toString().trim().replaceAll(" ", ""));

        // The empty-phone toast does not stop the steps below, so the field is cleared and the
        // countdown starts anyway.
        if (TextUtils.isEmpty(ChangeBindingItemActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
        }
        ChangeBindingItemActivity.getCodeInput(activity).setText("");
        ChangeBindingItemActivity.startCountdown(activity);

        ChangeBindingItemActivity.getCodeInput(activity).requestFocus();
    }
}
