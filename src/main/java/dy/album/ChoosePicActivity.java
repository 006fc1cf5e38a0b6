package dy.album;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;
import android.widget.Toast;

import dy.job.BaseActivity;
import dy.job.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoosePicClickListener;
import unnamed.FinishClickListener;

/**
 * Picks album pictures for the page named by the extra "fromPage" (opened again on confirm); the
 * chosen ones stay in {@link #chosen} until that page clears them, at most nine in all.
 */
public class ChoosePicActivity extends BaseActivity {

    /** Drawn where a picture cannot be read. */
    public static Bitmap bimap = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565);
    public static final List<ImageItem> chosen = new ArrayList<ImageItem>();
    private String fromPage;

    public static String getFromPage(ChoosePicActivity activity) {
        return activity.fromPage;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_image_grid);
    }

    @Override
    public void init() {
        fromPage = getIntent().getStringExtra("fromPage");
        final ImageGridAdapter adapter = new ImageGridAdapter(this, AcademyImageGridActivity.loadImages(this), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Toast.makeText(ChoosePicActivity.this, "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
            }
        }, 9 - chosen.size());
        ((GridView) findViewById(R.id.image_grid)).setAdapter(adapter);
        findViewById(R.id.image_grid_back).setOnClickListener(new FinishClickListener(this));
        final ChoosePicClickListener back = new ChoosePicClickListener(this);
        findViewById(R.id.image_grid_confirm).setOnClickListener(v -> {
            for (String path : adapter.map.values()) {
                ImageItem item = new ImageItem();
                item.imagePath = path;
                chosen.add(item);
            }
            back.onClick(v);
        });
    }
}
