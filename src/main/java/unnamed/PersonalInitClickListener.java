/*
 * Click handler that forwards every click to the activity's onConfirmClick, which holds the
 * confirm logic.
 */
package unnamed;

import android.view.View;

import dy.job.InputPersonalInitActivity;

public class PersonalInitClickListener implements View.OnClickListener {
    final InputPersonalInitActivity activity;

    public PersonalInitClickListener(InputPersonalInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputPersonalInitActivity.onConfirmClick(activity);
    }
}
