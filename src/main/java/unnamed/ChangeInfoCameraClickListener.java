/*
 * Camera option in the photo dialog. It prepares the capture directory, launches the image-capture
 * intent with a fixed output file and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import dy.dz.ChangeInfoActivity;

import java.io.File;

public class ChangeInfoCameraClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;
    final Dialog dialog;

    public ChangeInfoCameraClickListener(ChangeInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // prepareCapture runs before the intent is built, so the target location is ready before
        // the camera is asked to write there.
        ChangeInfoActivity.prepareCapture(activity, ChangeInfoActivity.getCaptureDir(activity));
        // 激活相机
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(Environment
                        .getExternalStorageDirectory(), ChangeInfoActivity.getPhotoPrefix(activity) + "xiaoma.jpg")));
        // Request code 2 identifies this capture when the result returns to the activity.
        activity.startActivityForResult(intent, 2);
        dialog.cancel();
    }
}
