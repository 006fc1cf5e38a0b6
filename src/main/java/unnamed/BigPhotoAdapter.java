/*
 * Shows the recruitment preview's photos one per row, each loaded from its ad_image address. A tap
 * opens the full-screen viewer through BigPhotoClickListener, which gets this adapter and the row
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.AdimageListItem;
import dy.dz.RecruitPreviewActivity;

import java.util.List;

// 招聘预览页的职位大图，点一张进入全屏浏览
public class BigPhotoAdapter extends BaseAdapter {
    final RecruitPreviewActivity activity;
    final List<AdimageListItem> photos;

    public BigPhotoAdapter(RecruitPreviewActivity activity, List<AdimageListItem> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only ImageViews are ever returned, so a recycled row can be cast back and reused.
        ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        ImageLoader.getInstance().displayImage(photos.get(position).ad_image, image);
        // A new listener is set on each bind, so a recycled view opens the photo at its current
        // position, not its old one.
        image.setOnClickListener(new BigPhotoClickListener(this, position));
        return image;
    }
}
