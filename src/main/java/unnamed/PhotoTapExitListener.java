/*
 * On a tap on the photo, stores false under "is_refresh_topic_list", then finishes the big-photo
 * screen with the zoom exit animation, the same steps as the exit button.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailBigPhotoActivity;
import dy.util.SharedPreferenceUtil;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

public class PhotoTapExitListener implements OnPhotoTapListener {
    final JobDetailBigPhotoActivity activity;

    public PhotoTapExitListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        SharedPreferenceUtil.putInfoBoolean(activity, "is_refresh_topic_list", false);
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_zoom_in, R.anim.exit_zoom_out);
    }
}
