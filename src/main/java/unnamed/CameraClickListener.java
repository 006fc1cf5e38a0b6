/*
 * Camera option in a dialog. It stores a fresh photo prefix on FinishInfoActivity and asks the
 * system camera to write into external storage as that prefix plus "xiaoma.jpg". It then closes
 * the dialog. The result returns to the activity with request code 2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import dy.dz.FinishInfoActivity;

import java.io.File;

/**
 * 拍摄照片
 * 
 *
 */
public class CameraClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	final Dialog dialog;
	
	public CameraClickListener(FinishInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The prefix has to be set first, because getPhotoPrefix reads it back to build the output
		// file name.
		FinishInfoActivity.setPhotoPrefix(
				this.activity,
				FinishInfoActivity.createPhotoPrefix(this.activity));
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(
				android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(
						android.os.Environment
								.getExternalStorageDirectory(),
						FinishInfoActivity.getPhotoPrefix(this.activity)
								+ "xiaoma.jpg")));
		this.activity.startActivityForResult(intent,
				2);
		dialog.cancel();
	}

}
