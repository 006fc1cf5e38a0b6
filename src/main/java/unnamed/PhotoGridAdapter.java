/*
 * Renders each cell of the photo grid from the shared list of UpdatePhoto items, reading the
 * activity's edit flag and image options on every call. A cell shows a remote image, a local file,
 * or the add icon when its photo_id is "-1". The select marker appears only in edit mode. Each
 * render attaches a PhotoSelectClickListener to the marker, and that listener toggles the photo's
 * selection.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PhotoGridAdapter extends ArrayAdapter<UpdatePhoto> {
    /**
     * The inflater comes from the activity. itemLayoutRes holds the layout id given to the
     * constructor and is inflated for each new cell.
     */
    LayoutInflater inflater;
    int itemLayoutRes;

    public PhotoGridAdapter(EditMerchantPhotoActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        itemLayoutRes = textViewResourceId;
        inflater = activity.getLayoutInflater();
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UpdatePhoto photo = getItem(position);
        // A recycled cell keeps whatever visibility and image the previous item left, so every
        // branch below sets them explicitly.
        if (null == convertView) {
            convertView = inflater.inflate(itemLayoutRes, parent,
                    false);
        }
        final ImageView selectImageview = (ImageView) ViewHolder.get(convertView, R.id.select_photo);
        ImageView photoImageview = (ImageView) ViewHolder.get(convertView, R.id.photo_iv);
        if (EditMerchantPhotoActivity.isEditMode(activity)) {
            if (photo.isSelect) {
                selectImageview.setImageResource(R.drawable.state_edit_select);
            } else {
                selectImageview.setImageResource(R.drawable.state_edit_noselect);
            }
            selectImageview.setVisibility(View.VISIBLE);
        } else {
            selectImageview.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(photo.url)) {
            Log.i("aab", "item.url = " + photo.url);
            if (!TextUtils.isEmpty(photo.photo_id)) {//网络图片
                ImageLoader.getInstance().displayImage(photo.url, photoImageview, EditMerchantPhotoActivity.getDisplayImageOptions(activity));
            } else {//本地文件
                ImageLoader.getInstance().displayImage("file://" + photo.url, photoImageview, EditMerchantPhotoActivity.getDisplayImageOptions(activity));
            }
        }
        // The add entry overrides whatever was loaded above and never shows a marker. It also
        // disappears in edit mode, so it cannot be picked.
        if ("-1".equals(photo.photo_id)) {//添加图
            photoImageview.setImageResource(R.drawable.icon_addphoto);
            selectImageview.setVisibility(View.GONE);
            if (EditMerchantPhotoActivity.isEditMode(activity)) {
                photoImageview.setVisibility(View.GONE);
            } else {
                photoImageview.setVisibility(View.VISIBLE);
            }
        } else {
            // This reset is needed because the recycled cell may have been the hidden add entry in
            // edit mode.
            photoImageview.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every call because the cell may now show a different photo
        // than the one it was created for.
        selectImageview.setOnClickListener(new PhotoSelectClickListener(this,photo, selectImageview));
        return convertView;
    }
}
