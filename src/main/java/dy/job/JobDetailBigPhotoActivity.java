/*
 * Shows a list of AdimageListItem photos in a ViewPager, one PhotoBigView per photo, starting at a
 * position taken from the intent and clamped into range. init makes sure the universal image
 * loader is initialised and builds the views. It loads the starting photo with exit listeners,
 * while the adapter loads other pages with finish listeners as they are instantiated. The page
 * listener and other classes reach the list, views, options and indicator through the static
 * getters. save copies the current photo's disk-cache file into the app's external jobphotos
 * folder on a background thread and reports through PhotoSavedHandler.
 */
package dy.job;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dy.bean.AdimageListItem;
import dy.view.bigphoto.PhotoBigView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BigPhotoPageListener;
import unnamed.ExitClickListener;
import unnamed.PhotoSavedHandler;
import unnamed.PhotoTapExitListener;
import unnamed.PhotoTapFinishListener;
import unnamed.ViewTapExitListener;
import unnamed.ViewTapFinishListener;

/**
 * Pages through photos full screen ("topiclist_photos", from "topiclist_photo_position"); a tap
 * closes, the save button copies the shown photo into the jobphotos folder.
 */
public class JobDetailBigPhotoActivity extends BaseActivity {

    /**
     * Never null after init; a missing extra becomes an empty list.
     */
    private List<AdimageListItem> imageList;
    /**
     * One view per photo, index-aligned with imageList; the pager adds and removes these same
     * views rather than creating new ones.
     */
    private final List<View> photoViews = new ArrayList<View>();
    /**
     * Caches in memory and on disk; save can only copy a photo the disk cache holds.
     */
    private final DisplayImageOptions loadOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    private TextView pageIndicator;
    private ViewPager pager;
    private final PhotoSavedHandler savedHandler = new PhotoSavedHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_job_detail_big_photo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // Initialises the shared loader only if nothing has initialised it yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        imageList = (List<AdimageListItem>) getIntent().getSerializableExtra("topiclist_photos");
        if (imageList == null) {
            imageList = new ArrayList<AdimageListItem>();
        }
        // Clamps the requested position into 0..size-1. For example, position 7 with 3 photos
        // gives 2, and -1 gives 0. An empty list gives max(0, min(p, -1)) = 0.
        int start = Math.max(0, Math.min(getIntent().getIntExtra("topiclist_photo_position", 0), imageList.size() - 1));
        pageIndicator = (TextView) findViewById(R.id.tv_page_indicator);
        findViewById(R.id.iv_exit).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        for (int i = 0; i < imageList.size(); i++) {
            photoViews.add(new PhotoBigView(this));
        }
        pager = (ViewPager) findViewById(R.id.vp_big_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoBigView view = (PhotoBigView) photoViews.get(position);
                // Neighbours show their photo before they are selected; a tap on them just closes.
                if (position != pager.getCurrentItem()) {
                    view.loadImage(imageList.get(position).ad_image, imageList.get(position).ad_image, loadOptions,
                            new PhotoTapFinishListener(JobDetailBigPhotoActivity.this), new ViewTapFinishListener(JobDetailBigPhotoActivity.this));
                }
                // destroyItem removes this same view, so it can be added again when the user pages
                // back.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new BigPhotoPageListener(this));
        pager.setCurrentItem(start);
        // With no photos, no view is loaded and the indicator keeps its layout text.
        if (!imageList.isEmpty()) {
            // The photo tapped to open this screen closes it with the zoom-out animation.
            ((PhotoBigView) photoViews.get(start)).loadImage(imageList.get(start).ad_image, imageList.get(start).ad_image, loadOptions,
                    new PhotoTapExitListener(this), new ViewTapExitListener(this));
            // Shown one-based; int addition runs before the string join, so start 0 of 4 photos
            // reads 1/4.
            pageIndicator.setText(start + 1 + "/" + imageList.size());
        }
    }

    /** Copies the shown photo from the image cache into jobphotos, then tells the user. */
    private void save() {
        // With no photos there is no current item to index.
        if (imageList.isEmpty()) {
            return;
        }
        // The URL is read on the main thread before the worker starts, which fixes the page shown
        // at tap time.
        final String url = imageList.get(pager.getCurrentItem()).ad_image;
        new Thread(() -> {
            // Only a photo already in the disk cache can be saved; otherwise the thread ends
            // without sending a message.
            File cached = ImageLoader.getInstance().getDiskCache().get(url);
            if (cached != null && cached.exists()) {
                File dir = new File(getExternalFilesDir(null), "jobphotos");
                dir.mkdirs();
                // The saved file takes the cache file's name plus .jpg. FileOutputStream
                // truncates, so saving the same photo again overwrites it.
                try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(new File(dir, cached.getName() + ".jpg"))) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a failed copy the handler is not told.
                    return;
                }
                // Only a completed copy reaches the handler.
                savedHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    public static List<AdimageListItem> getImageList(JobDetailBigPhotoActivity a) {
        return a.imageList;
    }

    public static List<View> getPhotoViews(JobDetailBigPhotoActivity a) {
        return a.photoViews;
    }

    public static DisplayImageOptions getLoadOptions(JobDetailBigPhotoActivity a) {
        return a.loadOptions;
    }

    public static TextView getPageIndicator(JobDetailBigPhotoActivity a) {
        return a.pageIndicator;
    }
}
