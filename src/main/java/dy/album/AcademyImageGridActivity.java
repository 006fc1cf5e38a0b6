/*
 * Loads all device images newest first and shows them in a grid through ImageGridAdapter, capped
 * at the "count" extra (9 by default). Back, item and confirm clicks go to listener objects that
 * get this activity. The adapter reports the limit through countHandler and the selected count
 * through SelectCountListener. Static accessors give outside code from, picCount and
 * uploadHandler.
 */
package dy.album;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import dy.job.BaseActivity;
import dy.job.R;
import unnamed.AlbumItemClickListener;
import unnamed.FinishClickListener;
import unnamed.SelectCountListener;
import unnamed.UploadClickListener;
import unnamed.UploadCountHandler;
import unnamed.UploadResultHandler;

/**
 * 从相册选图片。带 "from" 时上传选中的图片（"resumeuploadpic" 为简历照片），否则把图片列表带回上一页；
 * 最多选 "count" 张（默认 9）
 */
public class AcademyImageGridActivity extends BaseActivity {

    public ImageGridAdapter gridAdapter;
    public Button confirmButton;
    private String from;
    private int picCount;
    private Handler countHandler = new UploadCountHandler(this);
    private Handler uploadHandler = new UploadResultHandler(this);

    public static String getFrom(AcademyImageGridActivity activity) {
        return activity.from;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static String setFrom(AcademyImageGridActivity activity, String from) {
        return activity.from = from;
    }

    public static int getPicCount(AcademyImageGridActivity activity) {
        return activity.picCount;
    }

    public static Handler getUploadHandler(AcademyImageGridActivity activity) {
        return activity.uploadHandler;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_image_grid);
    }

    @Override
    public void init() {
        // Becomes the adapter's maxCount. A value of 0 or less lets nothing be selected, because
        // every tap then hits the limit message.
        picCount = getIntent().getIntExtra("count", 9);
        // loadImages runs the media query on the calling thread before the grid is built.
        gridAdapter = new ImageGridAdapter(this, loadImages(this), countHandler, picCount);
        // Set right after construction, so the very first tap already reports its count.
        gridAdapter.setTextCallback(new SelectCountListener(this));
        GridView gridView = (GridView) findViewById(R.id.image_grid);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        findViewById(R.id.image_grid_back).setOnClickListener(new FinishClickListener(this));
        confirmButton = (Button) findViewById(R.id.image_grid_confirm);
        confirmButton.setOnClickListener(new UploadClickListener(this));
    }

    /** 相册里的全部图片，新的在前 */
    static List<ImageItem> loadImages(Context context) {
        List<ImageItem> images = new ArrayList<ImageItem>();
        // Fetches only the DATA column, sorted by DATE_ADDED descending. Index 0 below is that
        // column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty instead of failing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imagePath = cursor.getString(0);
                images.add(item);
            }
            cursor.close();
        }
        return images;
    }
}
