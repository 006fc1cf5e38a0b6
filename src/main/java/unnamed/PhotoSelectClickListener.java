/*
 * Toggles one photo's selection when its marker is tapped, updating the marker image directly
 * instead of redrawing the grid. Taps are ignored outside edit mode and on the "-1" add entry.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;

class PhotoSelectClickListener implements View.OnClickListener {
    final UpdatePhoto photo;
    final ImageView imageView;
    final PhotoGridAdapter adapter;

    PhotoSelectClickListener(PhotoGridAdapter adapter, UpdatePhoto photo, ImageView imageView) {
        this.adapter = adapter;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.equals(photo.photo_id, "-1") && EditMerchantPhotoActivity.isEditMode(adapter.activity)) {
            if (TextUtils.equals(EditMerchantPhotoActivity.getPhotoType(adapter.activity), "merchant")) {
                int selectCount = 0;
                // Inside this loop, photo is the loop variable and shadows the field; after the
                // loop, photo is the tapped item again.
                for (UpdatePhoto photo : EditMerchantPhotoActivity.getPhotoList(adapter.activity)) {
                    if (photo.isSelect) {
                        selectCount++;
                    }
                }
                if (photo.isSelect) {
                    photo.isSelect = false;
                    imageView.setImageResource(R.drawable.state_edit_noselect);
                } else if (EditMerchantPhotoActivity.getPhotoList(adapter.activity).size() - selectCount > 2) {
                    photo.isSelect = true;
                    imageView.setImageResource(R.drawable.state_edit_select);
                } else {
                    Toast.makeText(adapter.activity, "至少保留一张前台图", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (photo.isSelect) {
                    photo.isSelect = false;
                    imageView.setImageResource(R.drawable.state_edit_noselect);
                } else {
                    photo.isSelect = true;
                    imageView.setImageResource(R.drawable.state_edit_select);
                }
            }
        }
    }
}
