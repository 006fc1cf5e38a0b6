/*
 * Starts the system camera to take a photo into a new file on external storage, then closes the
 * photo-source dialog. The file name is a tag that the activity builds plus a fixed suffix. The
 * activity keeps the tag, the file URL and its Uri, which hold the picture's location when the
 * result comes back under request code 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.dz.AuthenticationAllActivity;

public class CameraCaptureClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    final Dialog dialog;

    public CameraCaptureClickListener(AuthenticationAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AuthenticationAllActivity.setFileTag(activity, AuthenticationAllActivity.buildFileTag(activity));
        AuthenticationAllActivity.setImageUrl(activity,
                "file://" + Environment.getExternalStorageDirectory() + "/" + AuthenticationAllActivity.getFileTag(activity)
                        + "xiaoma.jpg");
        AuthenticationAllActivity.setImageUri(activity, Uri.parse(AuthenticationAllActivity.getImageUrl(activity)));
        if (AuthenticationAllActivity.getImageUri(activity) == null) {
            HttpLog.e("AuthenticationCertificateActivity", "image uri is null");
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the full-size image to this Uri, instead of
        // returning only a thumbnail in the result Intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, AuthenticationAllActivity.getImageUri(activity));
        activity.startActivityForResult(takePhotoIntent, 1);
        dialog.cancel();
    }
}
