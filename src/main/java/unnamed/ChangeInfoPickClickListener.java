/*
 * Click handler that asks ChangeInfoActivity to open the birthday picker dialog.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoPickClickListener implements View.OnClickListener {

    final ChangeInfoActivity activity;

    public ChangeInfoPickClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ChangeInfoActivity.showBirthdayPicker(activity);
    }

}
