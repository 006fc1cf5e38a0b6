/*
 * Closes the big-photo screen on a tap on the photo, with no preference write and no custom exit
 * animation.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailBigPhotoActivity;
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

public class PhotoTapFinishListener implements OnPhotoTapListener {
    final JobDetailBigPhotoActivity activity;

    public PhotoTapFinishListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
