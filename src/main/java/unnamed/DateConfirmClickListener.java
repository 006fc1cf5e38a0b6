/*
 * Confirms the date chosen in the date dialog. It stores the picker's time string on the activity,
 * shows it in the date view in the green text colour, and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AuthenticationAllActivity;

/**
 * 选择时间后，点击确定修改text
 */
public class DateConfirmClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    final Dialog dialog;
    public DateConfirmClickListener(AuthenticationAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int color = activity.getResources().getColor(R.color.base_color_text_green);
        // The submit listener overwrites this value by rereading the date view's text, so the text
        // set just below is what is finally sent.
        AuthenticationAllActivity.setPicturePath(activity, AuthenticationAllActivity.getDatePicker(activity).getTime());
        AuthenticationAllActivity.applyTextStyle(activity, AuthenticationAllActivity.getDateView(activity),
                AuthenticationAllActivity.getDatePicker(activity).getTime(), color);
        dialog.dismiss();
    }
}
