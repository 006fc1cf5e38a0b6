/*
 * Starts the camera from the add-certificate dialog. It makes a new image name, builds a file URI
 * in external storage, stores the name, path and URI on the activity, launches the capture intent
 * and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.dz.AuthenticationCertificateActivity;

//“添加证书”的拍照按钮点击事件
public class CertificatePhotoListener implements View.OnClickListener
{
	final Dialog dialog;
	final AuthenticationCertificateActivity activity;

	 public CertificatePhotoListener(AuthenticationCertificateActivity paramActivity, Dialog paramDialog)
	 {
		 activity = paramActivity;
		 dialog = paramDialog;
	 }
    @Override
    public void onClick(View paramView)
    {
    	AuthenticationCertificateActivity.setImageName(activity, AuthenticationCertificateActivity.createImageName(activity));
    	AuthenticationCertificateActivity.setImagePath(activity, "file://" + Environment.getExternalStorageDirectory() + "/" + AuthenticationCertificateActivity.getImageName(activity) +"xiaoma.jpg");
    	AuthenticationCertificateActivity.setImageUri(activity, Uri.parse(AuthenticationCertificateActivity.getImagePath(activity)));

    	if(AuthenticationCertificateActivity.getImageUri(activity) == null)
    	 HttpLog.e("AuthenticationCertificateActivity", "image uri is null");
    	Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    	intent .putExtra("output", AuthenticationCertificateActivity.getImageUri(activity));
    	// Request code 1 is the code the activity's result handling receives for this capture.
    	activity.startActivityForResult(intent, 1);
    	dialog.cancel();
    }
}
