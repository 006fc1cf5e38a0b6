/*
 * Toggles one photo's selected state when its marker is tapped in edit mode. It flips isSelect on
 * the item and swaps the marker icon directly, without a full adapter refresh.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;

class PhotoItemSelectClickListener implements View.OnClickListener {
    final PhotoGridAdapter2 owner;
    final UpdatePhoto photo;
    final ImageView imageView;

    PhotoItemSelectClickListener(PhotoGridAdapter2 owner, UpdatePhoto photo, ImageView imageView) {
        this.owner = owner;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The "-1" add tile can never be selected, and taps outside edit mode are ignored even if
        // the marker is still visible.
        if (!TextUtils.equals(this.photo.photo_id, "-1") && MerchantPhotoActivity.isEditMode(this.owner.activity)) {
            if (this.photo.isSelect) {
                this.photo.isSelect = false;
                this.imageView.setImageResource(R.drawable.btn_on_no);
            } else {
                this.photo.isSelect = true;
                this.imageView.setImageResource(R.drawable.btn_on_yes);
            }
        }
    }
}
