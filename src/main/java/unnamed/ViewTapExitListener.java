/*
 * On a tap anywhere in the photo view, stores false under "is_refresh_topic_list", then finishes
 * the big-photo screen with the zoom exit animation, matching the exit button.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailBigPhotoActivity;
import dy.util.SharedPreferenceUtil;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

public class ViewTapExitListener implements OnViewTapListener {
    final JobDetailBigPhotoActivity activity;

    public ViewTapExitListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        SharedPreferenceUtil.putInfoBoolean(activity, "is_refresh_topic_list", false);
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_zoom_in, R.anim.exit_zoom_out);
    }
}
