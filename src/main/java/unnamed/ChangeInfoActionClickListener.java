/*
 * Click handler that asks ChangeInfoActivity to show its photo dialog for choosing a new profile
 * picture.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoActionClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    public ChangeInfoActionClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChangeInfoActivity.showPhotoDialog(activity);
    }


}
