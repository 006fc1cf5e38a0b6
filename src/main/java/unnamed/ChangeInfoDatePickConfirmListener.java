/*
 * Confirm button of the birthday picker dialog. It writes the picked date into the birthday view
 * in the picked colour, stores the age and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoDatePickConfirmListener implements View.OnClickListener {

    final ChangeInfoActivity activity;
    final Dialog dialog;

    public ChangeInfoDatePickConfirmListener(ChangeInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int color = activity.getResources().getColor(R.color.change_info_picked);
        ChangeInfoActivity.applyBirthday(activity, ChangeInfoActivity.getBirthdayView(activity), ChangeInfoActivity.getDatePicker(activity).getTime(), color);
        // The age is kept as the birthday view's tag. ChangeInfoSubmitClickListener reads it back
        // from there to save and send it.
        ChangeInfoActivity.getBirthdayView(activity).setTag(ChangeInfoActivity.getDatePicker(activity).getAge());
        dialog.dismiss();
    }
}
