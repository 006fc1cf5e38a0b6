/*
 * Lets the user pick pictures from the device for a store's photo set and upload them. init wires
 * the buttons and a folder popup to helper listener classes, then starts ImageScanTask on a
 * separate thread. When the handler receives 272, it fills the popup with one line per folder and
 * shows folder 0. Grid tiles read and flip the shared mSelectedImage list, and the helpers reach
 * the activity's private state through the static accessors. uploadHandler gets the upload reply,
 * clears uploading and, on success, reopens the store's photo screen.
 */
package dy.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dy.album.BitmapCache;
import dy.bean.BaseBean;
import dy.dz.EditMerchantPhotoActivity;
import dy.util.MentionUtil;
import dy.view.ImageFloder;
import unnamed.AllImageSelectClickListener;
import unnamed.EditPhotoSelectDismissListener;
import unnamed.FinishClickListener;
import unnamed.ImageScanTask;
import unnamed.ImageSelectClickListener;
import unnamed.OpenPreviewClickListener;
import unnamed.ShowPopupClickListener;
import unnamed.UploadClickListener2;

/**
 * 选择图片 for a store's photos ("type" merchant or job, "merchant_id", at most "total_count"): scans the
 * pictures by folder, picks some, previews them and uploads them, then shows the store's photos again.
 */
public class EditPhotoSelectActivity extends BaseActivity {

    /**
     * Paths of the chosen pictures. tile looks each full path up here to draw the tile's check
     * mark and dimming.
     */
    public ArrayList<String> mSelectedImage = new ArrayList<String>();
    private HashSet<String> scannedPaths = new HashSet<String>();
    private final HashSet<String> scannedDirs = new HashSet<String>();
    private final List<ImageFloder> folders = new ArrayList<ImageFloder>();
    private int totalCount, maxFolderCount;
    private File largestFolderDir;
    /**
     * True while an upload runs; uploadHandler resets it on every reply, success or not.
     */
    private boolean uploading;
    private TextView finishButton, previewButton, folderButton;
    private View anchorView;
    private PopupWindow popupWindow;
    private GridView gridView;
    private final BitmapCache bitmapCache = new BitmapCache();

    /** 272: the scan is done; show all pictures and list the folders. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than 272 are ignored. showFolder(0) below needs at least one entry in
            // folders.
            if (msg.what != 272) {
                return;
            }
            List<String> names = new ArrayList<String>();
            for (ImageFloder f : folders) {
                // Each line is the folder's last path part with its count, as in "Camera(12)".
                // Line i maps to folders entry i, which the item click relies on.
                names.add(new File(f.getDir()).getName() + "(" + f.getCount() + ")");
            }
            // The popup's content view is the ListView created in init, so this cast holds.
            ListView list = (ListView) popupWindow.getContentView();
            list.setAdapter(new ArrayAdapter<String>(EditPhotoSelectActivity.this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                showFolder(position);
                popupWindow.dismiss();
            });
            showFolder(0);
        }
    };

    private final Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared first, so a failed upload can be tried again.
            uploading = false;
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null && bean.success == 1) {
                MentionUtil.showToast(EditPhotoSelectActivity.this, "上传成功");
                // On success, the store's photo screen opens with the same type and merchant_id
                // this screen got, and this screen closes.
                Intent intent = new Intent(EditPhotoSelectActivity.this, EditMerchantPhotoActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("merchant_id", getIntent().getStringExtra("merchant_id"));
                startActivity(intent);
                finish();
            } else {
                MentionUtil.showToast(EditPhotoSelectActivity.this, bean == null ? "网络错误，请稍后重试" : bean.error);
            }
        }
    };

    /** Folder 0 is all pictures (their full paths); any other shows its own files by name. */
    private void showFolder(int position) {
        folderButton.setText(new File(folders.get(position).getDir()).getName());
        // Entry 0 is not listed as a directory here. Instead, all pictures are gathered from
        // entries 1 onward by listing each directory again, so two folders with 3 and 5 pictures
        // give 8 full paths.
        if (position == 0) {
            List<String> paths = new ArrayList<String>();
            for (int i = 1; i < folders.size(); i++) {
                for (String name : pictureNames(folders.get(i).getDir())) {
                    paths.add(folders.get(i).getDir() + "/" + name);
                }
            }
            gridView.setAdapter(new MyAdapterForAll(this, paths));
        } else {
            gridView.setAdapter(new MyAdapter(this, folders.get(position).getDir(), pictureNames(folders.get(position).getDir())));
        }
    }

    static List<String> pictureNames(String dir) {
        String[] names = new File(dir).list((d, name) -> name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg") || name.endsWith(".gif"));
        // File.list yields null when the path is not a readable directory; that becomes an empty
        // list, so the grid shows nothing instead of failing. The suffix test is case-sensitive,
        // so a name ending in ".JPG" is left out.
        return names == null ? new ArrayList<String>() : Arrays.asList(names);
    }

    /** One tile: the picture, dimmed with a check when it is chosen. */
    static View tile(EditPhotoSelectActivity a, View convertView, ViewGroup parent, String path, boolean all, Object adapter, String key) {
        // A recycled view is reused and only a missing one is inflated. The picture, check and
        // filter below are all set every time, because a recycled view still shows its last
        // picture and state.
        if (convertView == null) {
            convertView = a.getLayoutInflater().inflate(R.layout.item_photo_select, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.photo_select_image);
        ImageView check = (ImageView) convertView.findViewById(R.id.photo_select_check);
        a.bitmapCache.displayBmp(image, null, path, (iv, bitmap, params) -> iv.setImageBitmap(bitmap));
        boolean chosen = a.mSelectedImage.contains(path);
        check.setImageResource(chosen ? R.drawable.photo_checked : R.drawable.photo_unchecked);
        if (chosen) {
            image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            image.setColorFilter(null);
        }
        // The click listener gets the adapter and a key. The key is the file name for a folder
        // grid and the full path for the all-pictures grid.
        image.setOnClickListener(all ? new AllImageSelectClickListener((MyAdapterForAll) adapter, key, check, image)
                : new ImageSelectClickListener((MyAdapter) adapter, key, check, image));
        return convertView;
    }

    /** The pictures of one folder, by file name. */
    public static class MyAdapter extends BaseAdapter {
        public final EditPhotoSelectActivity activity;
        private final String dirPath;
        private final List<String> names;

        MyAdapter(EditPhotoSelectActivity activity, String dirPath, List<String> names) {
            this.activity = activity;
            this.dirPath = dirPath;
            this.names = names;
        }

        /**
         * Static, so helper classes given the adapter can read its folder.
         */
        public static String getDirPath(MyAdapter a) {
            return a.dirPath;
        }

        @Override public int getCount() { return names.size(); }

        @Override public Object getItem(int position) { return names.get(position); }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return tile(activity, convertView, parent, dirPath + "/" + names.get(position), false, this, names.get(position));
        }
    }

    /** All pictures, by full path. */
    public static class MyAdapterForAll extends BaseAdapter {
        public final EditPhotoSelectActivity activity;
        private final List<String> paths;

        MyAdapterForAll(EditPhotoSelectActivity activity, List<String> paths) {
            this.activity = activity;
            this.paths = paths;
        }

        @Override public int getCount() { return paths.size(); }

        @Override public Object getItem(int position) { return paths.get(position); }

        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return tile(activity, convertView, parent, paths.get(position), true, this, paths.get(position));
        }
    }

    /**
     * These static accessors let helper classes built with this activity read and set its private
     * views, lists, counts and flags. Each setter returns the value it stores.
     */
    public static View getAnchorView(EditPhotoSelectActivity a) { return a.anchorView; }

    public static TextView getFinishButton(EditPhotoSelectActivity a) { return a.finishButton; }

    public static TextView getPreviewButton(EditPhotoSelectActivity a) { return a.previewButton; }

    public static PopupWindow getPopupWindow(EditPhotoSelectActivity a) { return a.popupWindow; }

    public static List<ImageFloder> getFolders(EditPhotoSelectActivity a) { return a.folders; }

    public static Handler getHandler(EditPhotoSelectActivity a) { return a.handler; }

    public static Handler getUploadHandler(EditPhotoSelectActivity a) { return a.uploadHandler; }

    /**
     * The pick limit comes from the "total_count" extra, or 9 when the extra is absent.
     */
    public static int getMaxSelectCount(EditPhotoSelectActivity a) { return a.getIntent().getIntExtra("total_count", 9); }

    public static int getMaxFolderCount(EditPhotoSelectActivity a) { return a.maxFolderCount; }

    public static int setMaxFolderCount(EditPhotoSelectActivity a, int count) { return a.maxFolderCount = count; }

    public static int getTotalCount(EditPhotoSelectActivity a) { return a.totalCount; }

    public static int setTotalCount(EditPhotoSelectActivity a, int count) { return a.totalCount = count; }

    public static File setLargestFolderDir(EditPhotoSelectActivity a, File dir) { return a.largestFolderDir = dir; }

    public static HashSet<String> getScannedDirs(EditPhotoSelectActivity a) { return a.scannedDirs; }

    public static HashSet<String> getScannedPaths(EditPhotoSelectActivity a) { return a.scannedPaths; }

    public static HashSet<String> setScannedPaths(EditPhotoSelectActivity a, HashSet<String> paths) { return a.scannedPaths = paths; }

    public static boolean isUploading(EditPhotoSelectActivity a) { return a.uploading; }

    public static boolean setUploading(EditPhotoSelectActivity a, boolean uploading) { return a.uploading = uploading; }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_photo_select);
    }

    @Override
    public void init() {
        findViewById(R.id.photo_select_back).setOnClickListener(new FinishClickListener(this));
        gridView = (GridView) findViewById(R.id.photo_select_grid);
        anchorView = findViewById(R.id.photo_select_bottom);
        folderButton = (TextView) findViewById(R.id.photo_select_folder);
        folderButton.setOnClickListener(new ShowPopupClickListener(this));
        finishButton = (TextView) findViewById(R.id.photo_select_finish);
        finishButton.setOnClickListener(new UploadClickListener2(this));
        // setOnClickListener makes a view clickable, so both bottom buttons are made unclickable
        // only after their listeners are set.
        finishButton.setClickable(false);
        previewButton = (TextView) findViewById(R.id.photo_select_preview);
        previewButton.setOnClickListener(new OpenPreviewClickListener(this));
        previewButton.setClickable(false);
        // The popup holds a bare ListView that the handler fills later. Passing focusable true
        // lets it take key input, such as back, while open.
        popupWindow = new PopupWindow(new ListView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new EditPhotoSelectDismissListener(this));
        // Scanning runs off the main thread, and the grid stays empty until the handler gets 272.
        new Thread(new ImageScanTask(this)).start();
    }
}
