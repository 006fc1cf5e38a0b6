/*
 * Shows album images in a grid and keeps two records of the selection in step: each ImageItem's
 * isSelected flag and the insertion-ordered map of selected paths. A tap either flips an image's
 * selection or, at maxCount, sends what 0 to the handler. After that, textCallback gets the map
 * size and the grid redraws to show the check marks.
 */
package dy.album;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dy.job.R;

/**
 * 相册图片格子。点图片选中/取消；已选满 maxCount 张时给 handler 发 what 0
 */
public class ImageGridAdapter extends BaseAdapter {

    /** 已选图片：路径 -> 路径 */
    public Map<String, String> map = new LinkedHashMap<String, String>();
    /**
     * Selection lives in these items, so it survives cell recycling.
     */
    public List<ImageItem> list;
    private Context context;
    private Handler handler;
    private int maxCount;
    /**
     * Optional; when it is null, the count report is skipped.
     */
    private ImageGridAdapter$TextCallback textCallback;

    public ImageGridAdapter(Context context, List<ImageItem> list, Handler handler, int maxCount) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        this.maxCount = maxCount;
    }

    public void setTextCallback(ImageGridAdapter$TextCallback textCallback) {
        this.textCallback = textCallback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        }
        final ImageItem item = list.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.image_grid_image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The file is decoded on every bind at 1/8 scale, e.g. a 4000x3000 photo becomes 500x375.
        // Nothing is cached, and the work runs on the main thread.
        options.inSampleSize = 8;
        image.setImageBitmap(BitmapFactory.decodeFile(item.imagePath, options));
        convertView.findViewById(R.id.image_grid_check).setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        // Replaced each bind so the tap toggles the item the cell shows now.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(item);
            }
        });
        return convertView;
    }

    private void toggle(ImageItem item) {
        // Deselecting always works. Selecting works only while the map has room, e.g. with
        // maxCount 9 and nine already chosen, a tap only sends the message. Keys are paths, so two
        // items with one path count once.
        if (item.isSelected) {
            item.isSelected = false;
            map.remove(item.imagePath);
        } else if (map.size() < maxCount) {
            item.isSelected = true;
            map.put(item.imagePath, item.imagePath);
        } else {
            handler.sendEmptyMessage(0);
        }
        if (textCallback != null) {
            textCallback.onListen(map.size());
        }
        // Redraws every cell so the check marks follow the new state.
        notifyDataSetChanged();
    }
}
