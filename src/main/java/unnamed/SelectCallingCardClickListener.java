/*
 * Asks the calling-card authentication activity to let the user choose a card image when the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCallingCardActivity;

/**
 * 选择例图
 */
public class SelectCallingCardClickListener implements View.OnClickListener {
    final AuthenticationCallingCardActivity activity;
    public SelectCallingCardClickListener(AuthenticationCallingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthenticationCallingCardActivity.chooseCardImage(activity);
    }
}
