package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dy.dz.AuthenticationAllActivity;

/** 从相册选图: the picked image, cropped, is written to the screen's photo file and comes back with request code 5. */
public class PickGalleryListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    final Dialog dialog;

    public PickGalleryListener(AuthenticationAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", AuthenticationAllActivity.getPhotoUri(activity));
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, 5);
        dialog.cancel();
    }
}
