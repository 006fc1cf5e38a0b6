/*
 * Edits a list of photos for a new store, kept in ACache between visits. init loads the saved list
 * for the type and appends an add tile marked by photo_id -1. It then hands photoList to a grid
 * adapter, and gives listener classes the item taps, back, done, entering and leaving edit mode,
 * and deleting. Those classes work through the static accessors for the cache, type, list,
 * adapter, edit flag and mode views. prepareFinish writes the list, minus the add tile, back under
 * the same key.
 */
package dy.dz;

import android.view.View;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dy.bean.UpdatePhoto;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.ACache;
import unnamed.PhotoBackClickListener;
import unnamed.PhotoCloseClickListener;
import unnamed.PhotoDeleteSelectedClickListener;
import unnamed.PhotoEnterEditClickListener;
import unnamed.PhotoExitEditClickListener;
import unnamed.PhotoGridAdapter2;
import unnamed.PhotoGridItemClickListener;

/**
 * The photos picked for a new store ("type" merchant: front photos, job: inside photos), kept in
 * the cache under "merchantphoto" / "jobphoto"; the last tile adds more, edit mode deletes.
 */
public class MerchantPhotoActivity extends BaseActivity {
    private ACache cache;
    /**
     * Only the text job selects the jobphoto key; any other value, a missing extra included, uses
     * merchantphoto.
     */
    private String photoType;
    /**
     * After init, the saved photos followed by the add tile.
     */
    private final ArrayList<UpdatePhoto> photoList = new ArrayList<UpdatePhoto>();
    private PhotoGridAdapter2 photoAdapter;
    /**
     * Private and changed only through setEditMode.
     */
    private boolean editMode;
    private View normalModeView;
    private View editModeView;
    private View editModeBar;
    /**
     * Memory caching is on; the same options are handed out for every tile through
     * getImageOptions.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    public static ACache getMerchantPhotoCache(MerchantPhotoActivity a) {
        return a.cache;
    }

    /**
     * Returns the same ACache as getMerchantPhotoCache; the key, not the cache, separates the two
     * lists.
     */
    public static ACache getJobPhotoCache(MerchantPhotoActivity a) {
        return a.cache;
    }

    public static String getPhotoType(MerchantPhotoActivity a) {
        return a.photoType;
    }

    public static ArrayList<UpdatePhoto> getPhotoList(MerchantPhotoActivity a) {
        return a.photoList;
    }

    public static PhotoGridAdapter2 getPhotoAdapter(MerchantPhotoActivity a) {
        return a.photoAdapter;
    }

    public static boolean isEditMode(MerchantPhotoActivity a) {
        return a.editMode;
    }

    public static boolean setEditMode(MerchantPhotoActivity a, boolean v) {
        return a.editMode = v;
    }

    public static View getNormalModeView(MerchantPhotoActivity a) {
        return a.normalModeView;
    }

    public static View getEditModeView(MerchantPhotoActivity a) {
        return a.editModeView;
    }

    public static View getEditModeBar(MerchantPhotoActivity a) {
        return a.editModeBar;
    }

    public static DisplayImageOptions getImageOptions(MerchantPhotoActivity a) {
        return a.imageOptions;
    }

    /** Stores the photos, without the add tile, back in the cache before the screen closes. */
    public static void prepareFinish(MerchantPhotoActivity a) {
        // Works on a copy so photoList keeps its add tile.
        ArrayList<UpdatePhoto> photos = new ArrayList<UpdatePhoto>(a.photoList);
        Iterator<UpdatePhoto> it = photos.iterator();
        while (it.hasNext()) {
            // Every entry with photo_id -1 is dropped: [p1, p2, add] is stored as [p1, p2].
            if ("-1".equals(it.next().photo_id)) {
                it.remove();
            }
        }
        a.cache.put("job".equals(a.photoType) ? "jobphoto" : "merchantphoto", photos);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_photo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        cache = ACache.get(this);
        photoType = getIntent().getStringExtra("type");
        // The unchecked cast expects the list that prepareFinish writes under this key; no entry
        // gives null and an empty start.
        List<UpdatePhoto> saved = (List<UpdatePhoto>) cache.getAsObject("job".equals(photoType) ? "jobphoto" : "merchantphoto");
        if (saved != null) {
            photoList.addAll(saved);
        }
        // Added after the saved photos, so the add tile sits last.
        UpdatePhoto add = new UpdatePhoto();
        add.photo_id = "-1";
        photoList.add(add);
        normalModeView = findViewById(R.id.merchant_photo_edit);
        editModeView = findViewById(R.id.merchant_photo_cancel);
        editModeBar = findViewById(R.id.merchant_photo_bar);
        GridView grid = (GridView) findViewById(R.id.merchant_photo_grid);
        photoAdapter = new PhotoGridAdapter2(this, this, R.layout.item_merchant_photo, photoList);
        grid.setAdapter(photoAdapter);
        grid.setOnItemClickListener(new PhotoGridItemClickListener(this));
        findViewById(R.id.merchant_photo_back).setOnClickListener(new PhotoBackClickListener(this));
        findViewById(R.id.merchant_photo_done).setOnClickListener(new PhotoCloseClickListener(this));
        normalModeView.setOnClickListener(new PhotoEnterEditClickListener(this));
        editModeView.setOnClickListener(new PhotoExitEditClickListener(this));
        findViewById(R.id.merchant_photo_delete).setOnClickListener(new PhotoDeleteSelectedClickListener(this));
    }
}
