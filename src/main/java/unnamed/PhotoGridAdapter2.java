/*
 * Binds UpdatePhoto items to grid cells on the photo screen. It reads the activity's edit flag to
 * show or hide each cell's select marker and loads the image through ImageLoader. The entry whose
 * photo_id is "-1" is drawn as an add tile instead. Each bind attaches a
 * PhotoItemSelectClickListener to the marker, so taps on it flip that item's isSelect.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PhotoGridAdapter2 extends ArrayAdapter<UpdatePhoto> {
    final MerchantPhotoActivity activity;
    /**
     * Layout resource inflated for each new cell; it is the same id passed to the ArrayAdapter
     * constructor.
     */
    int itemLayout;
    LayoutInflater inflater;

    public PhotoGridAdapter2(MerchantPhotoActivity activity, Context context, int resource, List<UpdatePhoto> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.itemLayout = resource;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UpdatePhoto item = getItem(position);
        // Recycled cells are reused as they come, so every branch below must set visibility and
        // image state explicitly to overwrite what the previous item left.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
        }

        ImageView select = (ImageView) ViewHolder.get(convertView, R.id.select_status);
        ImageView photo = (ImageView) ViewHolder.get(convertView, R.id.ItemImage);
        if (MerchantPhotoActivity.isEditMode(this.activity)) {
            if (item.isSelect) {
                select.setImageResource(R.drawable.btn_on_yes);
            } else {
                select.setImageResource(R.drawable.btn_on_no);
            }

            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.logo)) {
            if (!TextUtils.isEmpty(item.photo_id)) {
                ImageLoader.getInstance().displayImage(item.logo, photo, MerchantPhotoActivity.getImageOptions(this.activity));
            } else {
                String local_url = "file://" + item.logo;
                ImageLoader.getInstance().displayImage(local_url, photo, MerchantPhotoActivity.getImageOptions(this.activity));
            }
        }

        // The add tile never shows a select marker, and it is hidden in edit mode so it cannot be
        // picked for deletion; outside edit mode it shows the add drawable.
        if ("-1".equals(item.photo_id)) {
            photo.setImageResource(R.drawable.adddetails_pic_add);
            select.setVisibility(View.GONE);
            if (MerchantPhotoActivity.isEditMode(this.activity)) {
                photo.setVisibility(View.GONE);
            } else {
                photo.setVisibility(View.VISIBLE);
            }
        } else {
            photo.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on every bind because the recycled marker view must point to the
        // item now in this cell, not the earlier one.
        select.setOnClickListener(new PhotoItemSelectClickListener(this, item, select));
        return convertView;
    }
}
