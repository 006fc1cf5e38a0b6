package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import dy.job.InputPersonalInfoActivity;

import java.io.File;

public class CameraCaptureClick implements View.OnClickListener {
    final InputPersonalInfoActivity activity;
    final Dialog d;
    
    public CameraCaptureClick( InputPersonalInfoActivity _parent, Dialog _param2 )
    {
       activity = _parent;
       d = _param2;
    }
    
    public void onClick(View paramView)
    {
      // This call runs before getPhotoName is read for the file name below.
      InputPersonalInfoActivity.setPhotoName(activity, InputPersonalInfoActivity.makePhotoName(activity));
      Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      // The camera app is told to write its photo to external storage, named getPhotoName's value followed by
      // xiaoma.jpg.
      localIntent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), InputPersonalInfoActivity.getPhotoName(activity) + "xiaoma.jpg")));
      // Request code 2 is how onActivityResult tells this capture apart from other results.
      activity.startActivityForResult(localIntent, 2);
      // The dialog is cancelled only after the camera activity has been started.
      d.cancel();
    }
}
