/*
 * Loads one store from the server and lets the user change its name, type and place; the two photo
 * groups are edited on other screens. init finds the views, builds the exit dialog and the save
 * listener, wires each button and posts the store request with a MerchantInfoHandler. onRestart
 * posts the same request with a MerchantDataHandler. onActivityResult writes the place or type
 * picked on another screen into fields and labels. Handlers and listeners get the activity and
 * reach its private state through the static accessors, many of which are second names for the
 * same field.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import dy.bean.GetMerchantResp;
import dy.bean.UpdatePhoto;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.view.MyDialog;
import unnamed.EditMerchantCancelClickListener;
import unnamed.EditMerchantPhotoClickListener;
import unnamed.EditMerchantSaveClickListener;
import unnamed.EditMerchantSaveHandler;
import unnamed.ExitMerchantClickListener;
import unnamed.HideMerchantClickListener;
import unnamed.LocateSelectClickListener;
import unnamed.MerchantDataHandler;
import unnamed.MerchantInfoHandler;
import unnamed.MerchantPhotoEditClickListener;
import unnamed.MerchantTypeSelectClickListener;
import unnamed.SaveMerchantClickListener2;
import unnamed.SaveResultHandler;

/**
 * Edits a store ("merchant_id" extra): name, type, place, front photos (head) and inside photos
 * (hj); it can also hide the store. The photos are reloaded each time the screen comes back.
 */
public class EditMerchantActivity extends BaseActivity {
    /**
     * Editable store name; returned by both getCompanyTitleView and getMerchantNameView.
     */
    private EditText companyTitleView;
    /**
     * Returned only by getTitleView; this class never sets its text.
     */
    private TextView titleView;
    /**
     * Place label, filled in onActivityResult and returned by both getAddressView and
     * getStoreAddressView.
     */
    private TextView addressView;
    /**
     * Type label; onActivityResult puts the picked title here.
     */
    private TextView merchantTypeView;
    /**
     * Front-photo row with an add view and three image slots; what each slot shows is set outside
     * this class.
     */
    private LinearLayout headPhotoLayout;
    private View headAddView;
    private ImageView headImage1;
    private ImageView headImage2;
    private ImageView headImage3;
    /**
     * Inside-photo row with an add view, three image slots and hjMoreText, a text view that
     * getHjPhoto4View also returns.
     */
    private LinearLayout hjPhotoLayout;
    private View hjAddView;
    private ImageView hjImage1;
    private ImageView hjImage2;
    private ImageView hjImage3;
    private TextView hjMoreText;
    /**
     * ImageLoader.getInstance returns the library's single shared loader, so every loader getter
     * below hands out that same object.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Caches in memory; returned by both getDisplayOptions and getDefaultImageOptions.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Null until a handler stores the reply through setMerchantResp or setResponse.
     */
    private GetMerchantResp merchantResp;
    /**
     * Front photos; null until set through setHeadPhotos or setMerchantItems.
     */
    private ArrayList<UpdatePhoto> headPhotos;
    /**
     * Inside photos; null until set through setHjPhotos.
     */
    private ArrayList<UpdatePhoto> hjPhotos;
    /**
     * These start as empty strings. onActivityResult fills the place fields on request 0, and the
     * setters let other classes change them too. getStringExtra returns null for a missing extra,
     * so after a result any of them can be null.
     */
    private String address = "";
    private String lat = "";
    private String lng = "";
    /**
     * Filled on request 1, together with mgIds.
     */
    private String industryId = "";
    private String mgIds = "";
    private String tagValue = "";
    private String bdUid = "";
    private String detailUrl = "";
    /**
     * Comes from the launching Intent; loadMerchant sends it as merchant_id.
     */
    private String merchantId;
    /**
     * Built in init. cancelMerchantEdit shows it, so that method must not run before init.
     */
    private MyDialog exitDialog;
    /**
     * saveHandler and hideHandler are built together with the activity object and handed out by
     * getSaveHandler and getHideHandler.
     */
    private final Handler saveHandler = new EditMerchantSaveHandler(this);
    private final Handler hideHandler = new SaveResultHandler(this);
    /**
     * A single instance serves both the bottom save button and saveMerchant.
     */
    private SaveMerchantClickListener2 saveListener;

    public static EditText getCompanyTitleView(EditMerchantActivity a) {
        return a.companyTitleView;
    }

    /**
     * Second name for getCompanyTitleView.
     */
    public static EditText getMerchantNameView(EditMerchantActivity a) {
        return a.companyTitleView;
    }

    public static TextView getTitleView(EditMerchantActivity a) {
        return a.titleView;
    }

    public static TextView getAddressView(EditMerchantActivity a) {
        return a.addressView;
    }

    /**
     * Same field as getAddressView.
     */
    public static TextView getStoreAddressView(EditMerchantActivity a) {
        return a.addressView;
    }

    public static TextView getMerchantTypeView(EditMerchantActivity a) {
        return a.merchantTypeView;
    }

    /**
     * Same field as getMerchantTypeView.
     */
    public static TextView getStoreTypeView(EditMerchantActivity a) {
        return a.merchantTypeView;
    }

    /**
     * getPhotoContainer and getHeadPhotoLayout return the same front-photo row.
     */
    public static LinearLayout getPhotoContainer(EditMerchantActivity a) {
        return a.headPhotoLayout;
    }

    public static LinearLayout getHeadPhotoLayout(EditMerchantActivity a) {
        return a.headPhotoLayout;
    }

    /**
     * Same add view as getHeadAddView.
     */
    public static View getPhotoPlaceholder(EditMerchantActivity a) {
        return a.headAddView;
    }

    public static View getHeadAddView(EditMerchantActivity a) {
        return a.headAddView;
    }

    /**
     * Each numbered front-photo getter has a second name: Photo1 and HeadImageFirst, Photo2 and
     * HeadImageSecond, Photo3 and HeadImageThird return the same three views.
     */
    public static ImageView getPhoto1View(EditMerchantActivity a) {
        return a.headImage1;
    }

    public static ImageView getHeadImageFirst(EditMerchantActivity a) {
        return a.headImage1;
    }

    public static ImageView getPhoto2View(EditMerchantActivity a) {
        return a.headImage2;
    }

    public static ImageView getHeadImageSecond(EditMerchantActivity a) {
        return a.headImage2;
    }

    public static ImageView getPhoto3View(EditMerchantActivity a) {
        return a.headImage3;
    }

    public static ImageView getHeadImageThird(EditMerchantActivity a) {
        return a.headImage3;
    }

    /**
     * The inside-photo getters pair up the same way: HjPhotoContainer and HjPhotoLayout,
     * HjPlaceholder and HjAddView, and HjPhotoN and HjImageFirst to Third.
     */
    public static LinearLayout getHjPhotoContainer(EditMerchantActivity a) {
        return a.hjPhotoLayout;
    }

    public static LinearLayout getHjPhotoLayout(EditMerchantActivity a) {
        return a.hjPhotoLayout;
    }

    public static View getHjPlaceholder(EditMerchantActivity a) {
        return a.hjAddView;
    }

    public static View getHjAddView(EditMerchantActivity a) {
        return a.hjAddView;
    }

    public static ImageView getHjPhoto1View(EditMerchantActivity a) {
        return a.hjImage1;
    }

    public static ImageView getHjImageFirst(EditMerchantActivity a) {
        return a.hjImage1;
    }

    public static ImageView getHjPhoto2View(EditMerchantActivity a) {
        return a.hjImage2;
    }

    public static ImageView getHjImageSecond(EditMerchantActivity a) {
        return a.hjImage2;
    }

    public static ImageView getHjPhoto3View(EditMerchantActivity a) {
        return a.hjImage3;
    }

    public static ImageView getHjImageThird(EditMerchantActivity a) {
        return a.hjImage3;
    }

    /**
     * Returns the hjMoreText TextView, the same view as getHjMoreText, not a fourth image.
     */
    public static TextView getHjPhoto4View(EditMerchantActivity a) {
        return a.hjMoreText;
    }

    public static TextView getHjMoreText(EditMerchantActivity a) {
        return a.hjMoreText;
    }

    /**
     * Both option getters return the one options object.
     */
    public static DisplayImageOptions getDisplayOptions(EditMerchantActivity a) {
        return a.displayOptions;
    }

    public static DisplayImageOptions getDefaultImageOptions(EditMerchantActivity a) {
        return a.displayOptions;
    }

    /**
     * getMerchantResp and getResponse read the same field, and setMerchantResp and setResponse
     * write it.
     */
    public static GetMerchantResp getMerchantResp(EditMerchantActivity a) {
        return a.merchantResp;
    }

    public static GetMerchantResp getResponse(EditMerchantActivity a) {
        return a.merchantResp;
    }

    public static GetMerchantResp setMerchantResp(EditMerchantActivity a, GetMerchantResp v) {
        return a.merchantResp = v;
    }

    public static GetMerchantResp setResponse(EditMerchantActivity a, GetMerchantResp v) {
        return a.merchantResp = v;
    }

    /**
     * getHeadPhotos and getMerchantItems return the same list, not a copy, so a change made
     * through one is seen through the other.
     */
    public static ArrayList<UpdatePhoto> getHeadPhotos(EditMerchantActivity a) {
        return a.headPhotos;
    }

    public static ArrayList<UpdatePhoto> getMerchantItems(EditMerchantActivity a) {
        return a.headPhotos;
    }

    public static ArrayList<UpdatePhoto> setHeadPhotos(EditMerchantActivity a, ArrayList<UpdatePhoto> v) {
        return a.headPhotos = v;
    }

    public static ArrayList<UpdatePhoto> setMerchantItems(EditMerchantActivity a, ArrayList<UpdatePhoto> v) {
        return a.headPhotos = v;
    }

    /**
     * getHjPhotos and getPhotoList both return hjPhotos itself.
     */
    public static ArrayList<UpdatePhoto> getHjPhotos(EditMerchantActivity a) {
        return a.hjPhotos;
    }

    public static ArrayList<UpdatePhoto> getPhotoList(EditMerchantActivity a) {
        return a.hjPhotos;
    }

    public static ArrayList<UpdatePhoto> setHjPhotos(EditMerchantActivity a, ArrayList<UpdatePhoto> v) {
        return a.hjPhotos = v;
    }

    /**
     * Address, lat and lng each have a getter and a setter; getCurrentLat and getCurrentLng are
     * second names for lat and lng.
     */
    public static String getAddress(EditMerchantActivity a) {
        return a.address;
    }

    public static String setAddress(EditMerchantActivity a, String v) {
        return a.address = v;
    }

    public static String getLat(EditMerchantActivity a) {
        return a.lat;
    }

    public static String getCurrentLat(EditMerchantActivity a) {
        return a.lat;
    }

    public static String setLat(EditMerchantActivity a, String v) {
        return a.lat = v;
    }

    public static String getLng(EditMerchantActivity a) {
        return a.lng;
    }

    public static String getCurrentLng(EditMerchantActivity a) {
        return a.lng;
    }

    public static String setLng(EditMerchantActivity a, String v) {
        return a.lng = v;
    }

    /**
     * Industry id and mgIds are written on request 1 in onActivityResult or through these setters.
     */
    public static String getIndustryId(EditMerchantActivity a) {
        return a.industryId;
    }

    public static String setIndustryId(EditMerchantActivity a, String v) {
        return a.industryId = v;
    }

    public static String getMgIds(EditMerchantActivity a) {
        return a.mgIds;
    }

    public static String setMgIds(EditMerchantActivity a, String v) {
        return a.mgIds = v;
    }

    /**
     * tagValue, bdUid and detailUrl have only getters; onActivityResult is their one writer in
     * this class.
     */
    public static String getTagValue(EditMerchantActivity a) {
        return a.tagValue;
    }

    public static String getBdUid(EditMerchantActivity a) {
        return a.bdUid;
    }

    public static String getDetailUrl(EditMerchantActivity a) {
        return a.detailUrl;
    }

    /**
     * Null if the Intent had no merchant_id extra.
     */
    public static String getMerchantId(EditMerchantActivity a) {
        return a.merchantId;
    }

    public static MyDialog getExitDialog(EditMerchantActivity a) {
        return a.exitDialog;
    }

    /**
     * The same handler instances for the life of the activity.
     */
    public static Handler getSaveHandler(EditMerchantActivity a) {
        return a.saveHandler;
    }

    public static Handler getHideHandler(EditMerchantActivity a) {
        return a.hideHandler;
    }

    /**
     * Every loader getter from here down returns the same imageLoader field, so the many names
     * give no separate loaders, caches or options.
     */
    public static ImageLoader getDoubleLocalLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getDoubleLocalLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getDoubleRemoteLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getDoubleRemoteLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderPairFirstLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderPairFirstRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderPairSecondLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderPairSecondRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderSingleLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderSingleRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleFirstLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleFirstRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleSecondLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleSecondRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleThirdLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHeadLoaderTripleThirdRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    /**
     * The inside-photo loader getters return that same single loader too.
     */
    public static ImageLoader getHjDoubleLocalLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjDoubleLocalLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjDoubleRemoteLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjDoubleRemoteLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManyFirstLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManyFirstRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManySecondLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManySecondRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManyThirdLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderManyThirdRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderPairFirstLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderPairFirstRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderPairSecondLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderPairSecondRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderSingleLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderSingleRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleFirstLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleFirstRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleSecondLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleSecondRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleThirdLocal(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjLoaderTripleThirdRemote(EditMerchantActivity a) {
        return a.imageLoader;
    }

    /**
     * Still the same loader under another name.
     */
    public static ImageLoader getHjMoreLocalLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjMoreLocalLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjMoreLocalLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjMoreRemoteLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjMoreRemoteLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjMoreRemoteLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjSingleLocalLoader(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjSingleRemoteLoader(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleLocalLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleLocalLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleLocalLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleRemoteLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleRemoteLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getHjTripleRemoteLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    /**
     * These last getters return the same loader as well.
     */
    public static ImageLoader getSingleLocalLoader(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getSingleRemoteLoader(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleLocalLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleLocalLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleLocalLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleRemoteLoaderA(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleRemoteLoaderB(EditMerchantActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getTripleRemoteLoaderC(EditMerchantActivity a) {
        return a.imageLoader;
    }

    /** The back action: asks before dropping the changes. */
    public static void cancelMerchantEdit(EditMerchantActivity a) {
        // Throws if init has not run, because exitDialog is still null then.
        a.exitDialog.show();
    }

    public static void saveMerchant(EditMerchantActivity a) {
        // Runs the same listener the bottom save button uses but passes null as the view, so that
        // listener's onClick must not rely on its argument.
        a.saveListener.onClick(null);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_edit_merchant);
    }

    @Override
    public void init() {
        // Read first, because loadMerchant at the end of init puts it into map.
        merchantId = getIntent().getStringExtra("merchant_id");
        companyTitleView = (EditText) findViewById(R.id.edit_merchant_name);
        titleView = (TextView) findViewById(R.id.edit_merchant_title);
        addressView = (TextView) findViewById(R.id.edit_merchant_address);
        merchantTypeView = (TextView) findViewById(R.id.edit_merchant_type);
        headPhotoLayout = (LinearLayout) findViewById(R.id.edit_merchant_head_layout);
        headAddView = findViewById(R.id.edit_merchant_head_add);
        headImage1 = (ImageView) findViewById(R.id.edit_merchant_head1);
        headImage2 = (ImageView) findViewById(R.id.edit_merchant_head2);
        headImage3 = (ImageView) findViewById(R.id.edit_merchant_head3);
        hjPhotoLayout = (LinearLayout) findViewById(R.id.edit_merchant_hj_layout);
        hjAddView = findViewById(R.id.edit_merchant_hj_add);
        hjImage1 = (ImageView) findViewById(R.id.edit_merchant_hj1);
        hjImage2 = (ImageView) findViewById(R.id.edit_merchant_hj2);
        hjImage3 = (ImageView) findViewById(R.id.edit_merchant_hj3);
        hjMoreText = (TextView) findViewById(R.id.edit_merchant_hj_more);
        // Created once and reused by every call to cancelMerchantEdit.
        exitDialog = new MyDialog(this, "提示", "确定放弃修改吗？", new ExitMerchantClickListener(this));
        saveListener = new SaveMerchantClickListener2(this);
        findViewById(R.id.edit_merchant_back).setOnClickListener(new EditMerchantCancelClickListener(this));
        // The top save button gets its own listener class, while the bottom one shares
        // saveListener with saveMerchant.
        findViewById(R.id.edit_merchant_save_top).setOnClickListener(new EditMerchantSaveClickListener(this));
        findViewById(R.id.edit_merchant_save).setOnClickListener(saveListener);
        findViewById(R.id.edit_merchant_hide).setOnClickListener(new HideMerchantClickListener(this));
        findViewById(R.id.edit_merchant_type_layout).setOnClickListener(new MerchantTypeSelectClickListener(this));
        findViewById(R.id.edit_merchant_address_layout).setOnClickListener(new LocateSelectClickListener(this));
        // The two photo rows take clicks as whole rows, each with a different listener class.
        headPhotoLayout.setOnClickListener(new MerchantPhotoEditClickListener(this));
        hjPhotoLayout.setOnClickListener(new EditMerchantPhotoClickListener(this));
        // The first load goes to MerchantInfoHandler; onRestart sends the same request to
        // MerchantDataHandler.
        loadMerchant(new MerchantInfoHandler(this));
    }

    private void loadMerchant(Handler handler) {
        // put overwrites the entry, so each reload sends one merchant_id along with whatever else
        // map holds.
        map.put("merchant_id", merchantId);
        // The reply goes to the handler passed in.
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getMerchant", map, this, handler, GetMerchantResp.class);
    }

    /** Back from the photo screens: the photo rows are filled again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on any return after the activity was stopped, so each such return posts the store
        // request again.
        loadMerchant(new MerchantDataHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null Intent stops the update. resultCode is not checked, so any returned Intent
        // is applied.
        if (data == null) {
            return;
        }
        // Request 0 carries the place: address, coordinates, tag, bd_uid and url, with the label
        // updated to the address.
        if (requestCode == 0) {
            address = data.getStringExtra("address");
            lat = data.getStringExtra("currentlat");
            lng = data.getStringExtra("currentlng");
            tagValue = data.getStringExtra("tag");
            bdUid = data.getStringExtra("bd_uid");
            detailUrl = data.getStringExtra("url");
            addressView.setText(address);
        } else if (requestCode == 1) {
            industryId = data.getStringExtra("industry_id");
            mgIds = data.getStringExtra("id");
            merchantTypeView.setText(data.getStringExtra("title"));
        }
    }
}
