/*
 * Opens the ShowImages screen with the current selection list under "topiclist_photos" and "from"
 * set to "loc", then sets the enter and exit animations for that transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.EditPhotoSelectActivity;
import dy.job.ShowImages;

public class OpenPreviewClickListener implements View.OnClickListener {
    final EditPhotoSelectActivity activity;

    public OpenPreviewClickListener(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShowImages.class);
        intent.putExtra("topiclist_photos", activity.mSelectedImage);
        intent.putExtra("from", "loc");
        activity.startActivity(intent);
        // The call has to come after startActivity to apply to this transition.
        activity.overridePendingTransition(R.anim.big_photo_breakout, 2131034130);
    }
}
