/*
 * Loads the photos of one merchant from the server by posting "merchant_id" and "type" from the
 * intent, and shows them in a grid whose last tile is an appended entry with photo_id "-1". The
 * reply is meant for MerchantPhotoListHandler, and showPhotoList rebuilds the grid from a
 * GetPhotoListResp. Clicks on tiles and on the back, done, edit, cancel and delete views go to
 * listener objects built with this activity. Those objects reach its private state through the
 * static accessors, and editMode is the flag they can share through isEditMode and setEditMode.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import dy.bean.GetPhotoListResp;
import dy.bean.UpdatePhoto;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import unnamed.AddPhotoItemClickListener;
import unnamed.BackClickListener4;
import unnamed.CancelClickListener2;
import unnamed.DeleteSelectedListener;
import unnamed.EnterEditModeListener;
import unnamed.ExitEditModeListener;
import unnamed.MerchantPhotoListHandler;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoResultHandler;

/**
 * A saved store's photos ("type" merchant: front, job: inside; "merchant_id"): the last tile adds
 * more, edit mode deletes the selected ones on the server.
 */
public class EditMerchantPhotoActivity extends BaseActivity {
    private String photoType;
    /**
     * Final and shared: showPhotoList refills this same list, and getPhotoList returns it, so
     * after a load callers see the add tile as its last element.
     */
    private final ArrayList<UpdatePhoto> photoList = new ArrayList<UpdatePhoto>();
    private PhotoGridAdapter photoAdapter;
    private GridView photoGridView;
    private GetPhotoListResp photoListResp;
    /**
     * False until setEditMode changes it; in this class only isEditMode reads it.
     */
    private boolean editMode;
    private View editView;
    private View deleteView;
    private View cancelView;
    private final Handler deleteHandler = new PhotoResultHandler(this);
    /**
     * Built once with in-memory caching on, and handed out through getDisplayImageOptions.
     */
    private final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    public static String getPhotoType(EditMerchantPhotoActivity a) {
        return a.photoType;
    }

    public static ArrayList<UpdatePhoto> getPhotoList(EditMerchantPhotoActivity a) {
        return a.photoList;
    }

    public static PhotoGridAdapter getPhotoAdapter(EditMerchantPhotoActivity a) {
        return a.photoAdapter;
    }

    public static PhotoGridAdapter setPhotoAdapter(EditMerchantPhotoActivity a, PhotoGridAdapter v) {
        return a.photoAdapter = v;
    }

    public static GridView getPhotoGridView(EditMerchantPhotoActivity a) {
        return a.photoGridView;
    }

    public static GetPhotoListResp getPhotoListResp(EditMerchantPhotoActivity a) {
        return a.photoListResp;
    }

    public static GetPhotoListResp setPhotoListResp(EditMerchantPhotoActivity a, GetPhotoListResp v) {
        return a.photoListResp = v;
    }

    public static boolean isEditMode(EditMerchantPhotoActivity a) {
        return a.editMode;
    }

    public static boolean setEditMode(EditMerchantPhotoActivity a, boolean v) {
        return a.editMode = v;
    }

    public static View getEditView(EditMerchantPhotoActivity a) {
        return a.editView;
    }

    public static View getDeleteView(EditMerchantPhotoActivity a) {
        return a.deleteView;
    }

    public static View getCancelView(EditMerchantPhotoActivity a) {
        return a.cancelView;
    }

    public static Handler getDeleteHandler(EditMerchantPhotoActivity a) {
        return a.deleteHandler;
    }

    public static DisplayImageOptions getDisplayImageOptions(EditMerchantPhotoActivity a) {
        return a.displayImageOptions;
    }

    /** Shows the loaded photos followed by the add tile. */
    public static void showPhotoList(EditMerchantPhotoActivity a, GetPhotoListResp resp) {
        // Clearing first keeps repeated loads from stacking copies. resp.list must not be null,
        // because addAll(null) throws NullPointerException. For example, three loaded photos give
        // a list of four, with the add tile at index 3.
        a.photoList.clear();
        a.photoList.addAll(resp.list);
        UpdatePhoto add = new UpdatePhoto();
        // This id alone sets the appended tile apart from the loaded photos, and the tile always
        // sits last.
        add.photo_id = "-1";
        a.photoList.add(add);
        // A new adapter is made on every call and replaces the stored one, so a value set through
        // setPhotoAdapter does not survive a reload.
        a.photoAdapter = new PhotoGridAdapter(a, a, R.layout.list_edit_photolist_item2, a.photoList);
        a.photoGridView.setAdapter(a.photoAdapter);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_edit_merchant_photo);
    }

    @Override
    public void init() {
        // Null when the caller gave no "type"; it is read here so that it can go into the request
        // below.
        photoType = getIntent().getStringExtra("type");
        photoGridView = (GridView) findViewById(R.id.edit_photo_grid);
        editView = findViewById(R.id.edit_photo_edit);
        deleteView = findViewById(R.id.edit_photo_delete);
        cancelView = findViewById(R.id.edit_photo_cancel);
        photoGridView.setOnItemClickListener(new AddPhotoItemClickListener(this));
        findViewById(R.id.edit_photo_back).setOnClickListener(new BackClickListener4(this));
        findViewById(R.id.edit_photo_done).setOnClickListener(new CancelClickListener2(this));
        editView.setOnClickListener(new EnterEditModeListener(this));
        cancelView.setOnClickListener(new ExitEditModeListener(this));
        deleteView.setOnClickListener(new DeleteSelectedListener(this));
        // Both keys go into the inherited map, and put replaces any earlier value under the same
        // key.
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        map.put("type", photoType);
        // The request names GetPhotoListResp as the reply type and MerchantPhotoListHandler as its
        // receiver.
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getMerchantPhotos", map, this,
                new MerchantPhotoListHandler(this), GetPhotoListResp.class);
    }
}
