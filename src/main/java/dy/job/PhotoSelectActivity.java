/*
 * Lets the user pick pictures from the device, grouped by folder. init sets up the grid, the
 * folder popup and the buttons, then starts a background thread that queries every picture path.
 * scan passes the results to the main thread, which builds the folder map and fills the popup with
 * one all-pictures row plus one row per folder. Both grid adapters draw tiles through tile, which
 * marks a picture as chosen when its full path is in mSelectedImage. Clicks and submitting go to
 * external listener classes.
 */
package dy.job;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dy.album.BitmapCache;
import dy.util.ACache;
import unnamed.AllPhotoItemClickListener;
import unnamed.PhotoCancelListener;
import unnamed.PhotoItemClickListener;
import unnamed.PhotoSelectPopupListener;
import unnamed.PhotoSubmitListener;

/**
 * 选择图片 for a new store ("type" merchant or job, at most "total_count"): picks pictures by folder; the
 * finish button caches them for MerchantPhotoActivity.
 */
public class PhotoSelectActivity extends BaseActivity {

    /**
     * Full paths of the chosen pictures, shared with the listeners and the preview screen. tile
     * checks membership here to draw each tile.
     */
    public ArrayList<String> mSelectedImage = new ArrayList<String>();
    public ACache mCache;
    /**
     * A LinkedHashMap keeps folders in the order they are first seen, so the popup rows line up
     * with the dirs list built from its keys.
     */
    private final Map<String, List<String>> folders = new LinkedHashMap<String, List<String>>();
    private final List<String> allPaths = new ArrayList<String>();
    private TextView finishButton, previewButton, folderButton;
    private View anchorView;
    private PopupWindow popupWindow;
    private GridView gridView;
    private final BitmapCache bitmapCache = new BitmapCache();

    /** Reads every picture's path off the main thread, then shows them all and lists their folders. */
    private void scan() {
        // Sorted by modification date, oldest first, since no direction is given.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED);
        List<String> paths = new ArrayList<String>();
        while (cursor != null && cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        // Only the query runs off the main thread. folders, allPaths and every view are touched
        // inside this posted block.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> names = new ArrayList<String>();
            // Row 0 is the all-pictures entry with the total count, and row p after it is folder
            // dirs.get(p - 1). For example, /a/x.jpg, /a/y.jpg and /b/z.jpg give the rows all(3),
            // a(2) and b(1), and tapping row 2 shows folder /b with z.jpg.
            names.add("所有图片(" + paths.size() + ")");
            for (String path : paths) {
                String dir = new File(path).getParent();
                if (!folders.containsKey(dir)) {
                    folders.put(dir, new ArrayList<String>());
                }
                // Folders hold bare file names, and MyAdapter joins them back onto the folder
                // path.
                folders.get(dir).add(new File(path).getName());
                allPaths.add(path);
            }
            final List<String> dirs = new ArrayList<String>(folders.keySet());
            for (String dir : dirs) {
                names.add(new File(dir).getName() + "(" + folders.get(dir).size() + ")");
            }
            // The popup's content is the ListView created in init.
            ListView list = (ListView) popupWindow.getContentView();
            list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                folderButton.setText(names.get(position));
                gridView.setAdapter(position == 0 ? new MyAdapterForAll(this, allPaths)
                        : new MyAdapter(this, dirs.get(position - 1), folders.get(dirs.get(position - 1))));
                popupWindow.dismiss();
            });
            folderButton.setText(names.get(0));
            gridView.setAdapter(new MyAdapterForAll(this, allPaths));
        });
    }

    /** One tile: the picture, dimmed with a check when it is chosen. */
    static View tile(PhotoSelectActivity a, View convertView, ViewGroup parent, String path, ImageView[] views) {
        if (convertView == null) {
            convertView = a.getLayoutInflater().inflate(R.layout.item_photo_select, parent, false);
        }
        views[0] = (ImageView) convertView.findViewById(R.id.photo_select_image);
        views[1] = (ImageView) convertView.findViewById(R.id.photo_select_check);
        // Loading goes through the activity's BitmapCache. Its callback puts the bitmap into the
        // view it was given.
        a.bitmapCache.displayBmp(views[0], null, path, (iv, bitmap, params) -> iv.setImageBitmap(bitmap));
        boolean chosen = a.mSelectedImage.contains(path);
        views[1].setImageResource(chosen ? R.drawable.photo_checked : R.drawable.photo_unchecked);
        if (chosen) {
            views[0].setColorFilter(Color.parseColor("#77000000"));
        } else {
            // Clearing the filter is needed because a recycled tile may still be dimmed from a
            // picture that was chosen before.
            views[0].setColorFilter(null);
        }
        return convertView;
    }

    /** The pictures of one folder, by file name. */
    public static class MyAdapter extends BaseAdapter {
        public final PhotoSelectActivity activity;
        private final String directory;
        private final List<String> names;

        MyAdapter(PhotoSelectActivity activity, String directory, List<String> names) {
            this.activity = activity;
            this.directory = directory;
            this.names = names;
        }

        public static String getDirectory(MyAdapter a) {
            return a.directory;
        }

        @Override public int getCount() { return names.size(); }

        @Override public Object getItem(int position) { return names.get(position); }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView[] views = new ImageView[2];
            // Rebuilds the full path, so chosen-state checks use the same form as the paths in
            // MyAdapterForAll.
            View v = tile(activity, convertView, parent, directory + "/" + names.get(position), views);
            views[0].setOnClickListener(new PhotoItemClickListener(this, names.get(position), views[1], views[0]));
            return v;
        }
    }

    /** All pictures, by full path. */
    public static class MyAdapterForAll extends BaseAdapter {
        public final PhotoSelectActivity activity;
        private final List<String> paths;

        MyAdapterForAll(PhotoSelectActivity activity, List<String> paths) {
            this.activity = activity;
            this.paths = paths;
        }

        @Override public int getCount() { return paths.size(); }

        @Override public Object getItem(int position) { return paths.get(position); }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView[] views = new ImageView[2];
            View v = tile(activity, convertView, parent, paths.get(position), views);
            views[0].setOnClickListener(new AllPhotoItemClickListener(this, paths.get(position), views[1], views[0]));
            return v;
        }
    }

    public static View getAnchorView(PhotoSelectActivity a) { return a.anchorView; }

    public static TextView getFinishButton(PhotoSelectActivity a) { return a.finishButton; }

    public static TextView getPreviewButton(PhotoSelectActivity a) { return a.previewButton; }

    public static PopupWindow getPopupWindow(PhotoSelectActivity a) { return a.popupWindow; }

    /**
     * Defaults to 9 when the intent has no total_count.
     */
    public static int getMaxCount(PhotoSelectActivity a) { return a.getIntent().getIntExtra("total_count", 9); }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_photo_select);
    }

    @Override
    public void init() {
        mCache = ACache.get(this);
        findViewById(R.id.photo_select_back).setOnClickListener(new PhotoCancelListener(this));
        gridView = (GridView) findViewById(R.id.photo_select_grid);
        anchorView = findViewById(R.id.photo_select_bottom);
        folderButton = (TextView) findViewById(R.id.photo_select_folder);
        folderButton.setOnClickListener(new PhotoSelectPopupListener(this));
        finishButton = (TextView) findViewById(R.id.photo_select_finish);
        finishButton.setOnClickListener(new PhotoSubmitListener(this));
        // Finish and preview start out unclickable, and nothing in this class enables them.
        finishButton.setClickable(false);
        previewButton = (TextView) findViewById(R.id.photo_select_preview);
        previewButton.setOnClickListener(v -> startActivity(new Intent(this, ShowImages.class)
                .putExtra("topiclist_photos", mSelectedImage).putExtra("from", "loc")));
        previewButton.setClickable(false);
        popupWindow = new PopupWindow(new ListView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Restores full window opacity when the folder popup closes.
        popupWindow.setOnDismissListener(() -> {
            android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        });
        // scan runs on its own thread, so init returns before the grid has any pictures.
        new Thread(this::scan).start();
    }
}
