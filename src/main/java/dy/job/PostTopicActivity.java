/*
 * Collects a topic's text and pictures. The picture grid is rebuilt from the static
 * ChoosePicActivity.chosen list in init and on every onNewIntent, so coming back from the picker
 * refreshes it. Submit and back are handed to listeners built with this activity. The static
 * accessors expose the text box, picture list, address, posting flag, post handler and exit dialog
 * to code outside the class. postHandler receives the post reply: success finishes the activity,
 * and failure clears posting so another submit can go through.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import dy.album.BitmapCache;
import dy.album.ChoosePicActivity;
import dy.album.ImageItem;
import dy.bean.BaseBean;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import dy.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmExitListener;
import unnamed.ExitPostTopicListener;
import unnamed.ImageLoadCallback;
import unnamed.PostTopicSubmitListener;

/**
 * Posts a topic: a text and up to nine pictures chosen in {@link ChoosePicActivity}; the last grid
 * cell (no path) adds pictures. Opened again (single task) when pictures are chosen.
 */
public class PostTopicActivity extends BaseActivity {

    public final String TAG = "PostTopicActivity";
    private EditText contentEditText;
    /**
     * This is the backing list of gridAdapter. ArrayAdapter uses the list it is given, so the grid
     * updates by clearing and refilling this list and then calling notifyDataSetChanged.
     */
    private final List<ImageItem> allDataList = new ArrayList<ImageItem>();
    private ArrayAdapter<ImageItem> gridAdapter;
    private final BitmapCache cache = new BitmapCache();
    private String address;
    /**
     * Set through setPosting. postHandler resets it to false after a failed post so the user can
     * submit again.
     */
    private boolean posting;
    private MyDialog exitDialog;

    /**
     * Created during field initialisation on the main thread, so it handles its messages on the
     * main looper.
     */
    private final Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null && bean.success == 1) {
                MentionUtil.showToast(PostTopicActivity.this, "发布成功");
                finish();
            } else {
                posting = false;
                MentionUtil.showToast(PostTopicActivity.this, bean == null ? "网络异常，请稍后重试" : bean.error);
            }
        }
    };

    public static EditText getContentEditText(PostTopicActivity a) {
        return a.contentEditText;
    }

    public static List getAllDataList(PostTopicActivity a) {
        return a.allDataList;
    }

    public static String getAddress(PostTopicActivity a) {
        return a.address;
    }

    public static String setAddress(PostTopicActivity a, String address) {
        return a.address = address;
    }

    public static boolean isPosting(PostTopicActivity a) {
        return a.posting;
    }

    public static boolean setPosting(PostTopicActivity a, boolean posting) {
        return a.posting = posting;
    }

    public static Handler getPostHandler(PostTopicActivity a) {
        return a.postHandler;
    }

    public static MyDialog getExitDialog(PostTopicActivity a) {
        return a.exitDialog;
    }

    /** Forgets the chosen pictures. */
    public static void clearTempData(PostTopicActivity a) {
        // chosen is static and shared with ChoosePicActivity, so clearing it also empties the
        // picker's selection. The grid is not rebuilt here.
        ChoosePicActivity.chosen.clear();
    }

    /** Whether the grid holds only the add cell. */
    public boolean isAdditem() {
        // True when nothing has been chosen. The list then holds only the appended cell, whose
        // path is empty.
        return allDataList.size() == 1 && TextUtils.isEmpty(allDataList.get(0).imagePath);
    }

    public void showExitDialog() {
        exitDialog = new MyDialog(this, "提示", "确定放弃这次发布吗？", new ConfirmExitListener(this));
        exitDialog.show();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_post_topic);
    }

    @Override
    public void init() {
        contentEditText = (EditText) findViewById(R.id.et_content);
        // The stored "address" preference is read once here and can later be replaced through
        // setAddress.
        address = SharedPreferenceUtil.getInfoString(this, "address");
        findViewById(R.id.iv_back).setOnClickListener(new ExitPostTopicListener(this));
        findViewById(R.id.tv_submit).setOnClickListener(new PostTopicSubmitListener(this));
        gridAdapter = new ArrayAdapter<ImageItem>(this, 0, allDataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is cast and reused as it is. This relies on every cell being an
                // ImageView created by this method.
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                String path = getItem(position).imagePath;
                // The tag is reset to this position's path on every bind, so a recycled view never
                // keeps the path of the cell it showed before.
                image.setTag(path);
                if (TextUtils.isEmpty(path)) {
                    image.setImageResource(R.drawable.post_topic_add);
                } else {
                    cache.displayBmp(image, null, path, new ImageLoadCallback(PostTopicActivity.this));
                }
                return image;
            }
        };
        GridView grid = (GridView) findViewById(R.id.gv_images);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Only a cell with an empty path opens the picker. Taps on picture cells do nothing.
            if (TextUtils.isEmpty(allDataList.get(position).imagePath)) {
                startActivity(new Intent(this, ChoosePicActivity.class).putExtra("fromPage", "PostTopicActivity"));
            }
        });
        showImages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showImages();
    }

    private void showImages() {
        allDataList.clear();
        allDataList.addAll(ChoosePicActivity.chosen);
        // Caps the grid at nine cells. With 3 chosen pictures the grid gets 4 cells, the last one
        // being the add cell. With 9 chosen pictures there is no add cell.
        if (allDataList.size() < 9) {
            allDataList.add(new ImageItem());
        }
        gridAdapter.notifyDataSetChanged();
    }
}
