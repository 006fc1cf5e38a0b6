/*
 * Closes the big-photo screen on a tap anywhere in the photo view, without the preference write or
 * the zoom exit animation.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailBigPhotoActivity;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

public class ViewTapFinishListener implements OnViewTapListener {
    final JobDetailBigPhotoActivity activity;

    public ViewTapFinishListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
