/*
 * Opens the date selection dialog on the combined authentication activity when the attached view
 * is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationAllActivity;

/**
 * 选择时间提示
 */
public class OpenDatePickerClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    public OpenDatePickerClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthenticationAllActivity.openDateDialog(activity);
    }
}
