/*
 * Opens DzSelectPositionActivity from the post-success screen without finishing it, so back
 * returns here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzSelectPositionActivity;
import dy.dz.PostSuccessActivity;

public class PostSuccessSelectPositionListener implements View.OnClickListener {
    final PostSuccessActivity activity;

    public PostSuccessSelectPositionListener(PostSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzSelectPositionActivity.class);
        activity.startActivity(intent);
    }
}
