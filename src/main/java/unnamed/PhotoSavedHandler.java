/*
 * Shows a short toast saying a photo was saved to jobphotos whenever any message arrives; the
 * message content is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.job.JobDetailBigPhotoActivity;

public class PhotoSavedHandler extends Handler {
    final JobDetailBigPhotoActivity activity;

    public PhotoSavedHandler(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(activity, "图片已保存于 → jobphotos"
                , Toast.LENGTH_SHORT).show();
    }
}
