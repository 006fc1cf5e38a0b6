/*
 * Starts the camera from the business-card dialog. It makes a new image name, builds a file URI in
 * external storage, stores the name, path and URI on the activity, launches the capture intent and
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.dz.AuthenticationCallingCardActivity;

//名片认证的拍照按钮点击事件
public class CallingCardPhotoListener implements View.OnClickListener
{
	final AuthenticationCallingCardActivity activity;
	final Dialog dialog;

    public CallingCardPhotoListener(AuthenticationCallingCardActivity paramAuthenticationCallingCardActivity , Dialog paramDialog)
    {
        activity = paramAuthenticationCallingCardActivity;
        dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView)
    {
    	AuthenticationCallingCardActivity.setImageName(activity, AuthenticationCallingCardActivity.createImageName(activity));
    	AuthenticationCallingCardActivity.setImagePath(activity, "file://" + Environment.getExternalStorageDirectory() + "/" + AuthenticationCallingCardActivity.getImageName(activity) +"xiaoma.jpg");
    	AuthenticationCallingCardActivity.setImageUri(activity, Uri.parse(AuthenticationCallingCardActivity.getImagePath(activity)));

    	if(AuthenticationCallingCardActivity.getImageUri(activity) == null)
    	 HttpLog.e("AuthenticationCallingCardActivity", "image uri can't be null");
    	Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    	// The "output" extra tells the camera app where to write the full-size photo.
    	intent .putExtra("output", AuthenticationCallingCardActivity.getImageUri(activity));
    	// The activity's result handling receives request code 1 for this capture.
    	activity.startActivityForResult(intent, 1);
    	dialog.cancel();
    }
}
