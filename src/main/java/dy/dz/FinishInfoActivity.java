/*
 * Collects the employer's own profile after sign-up and submits it together with the store chosen
 * on another screen. init binds the views and gives each tap to a listener class. It also
 * registers on EventBus and posts a request for the existing company user info, whose answer goes
 * to infoHandler. The store arrives as a CreatMerchantSuccessLoginEvent that replaces merchant,
 * while the photo and the position come back through onActivityResult. Listener and handler
 * classes in another package read and write this state through the static accessors. authHandler
 * ends the flow by storing the identity flags and the name, then opening the main screen.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dy.bean.CheckCodeResp;
import dy.bean.CreatMerchantSuccessLoginEvent;
import dy.bean.FastCompanyInfoResp;
import dy.bean.UpdatePhoto;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import dy.view.WheelMain;
import unnamed.ActionClickListener;
import unnamed.CameraClickListener;
import unnamed.CompanyInfoHandler;
import unnamed.CreateMerchantHandler;
import unnamed.DismissClickListener3;
import unnamed.EnableButtonHandler;
import unnamed.FemaleClickListener;
import unnamed.HideKeyboardTouchListener;
import unnamed.ItemClickListener;
import unnamed.MaleClickListener;
import unnamed.PickerClickListener;
import unnamed.SaveMerchantClickListener3;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/** 完善信息: after sign-up the employer gives name, gender, birthday, photo, the store (from CreatMerchantActivity) and the position. */
public class FinishInfoActivity extends BaseActivity {

    private EditText nameEdit;
    private TextView genderText;
    private TextView birthdayText;
    private ImageView logoImageView;
    private TextView storeText;
    private TextView positionText;
    private Button submitButton;
    /**
     * Form values filled through the setters below or, for age, by the birthday picker; each stays
     * null until then.
     */
    private String trueName;
    private String birthday;
    private String gender;
    private String age;
    /**
     * Absolute path of the photo just taken, rebuilt from photoPrefix in onActivityResult; null
     * until a capture returns RESULT_OK.
     */
    private String logoPath;
    /**
     * Must still hold the prefix the capture file was named with when the camera result arrives,
     * because the path is derived from it; if it is null the name becomes "nullxiaoma.jpg".
     */
    private String photoPrefix;
    /**
     * Id handed back by the position picker under "positionid"; null until one is chosen.
     */
    private String positionId;
    private boolean hasChange;
    /**
     * Starts as an empty event so the merchant getters never dereference a null merchant, though
     * what they return may be empty until onEvent replaces it.
     */
    private CreatMerchantSuccessLoginEvent merchant = new CreatMerchantSuccessLoginEvent();
    private final Handler saveHandler = new CreateMerchantHandler(this);
    private final Handler timerHandler = new EnableButtonHandler(this);
    private final Handler infoHandler = new CompanyInfoHandler(this);
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * activity. It expects a CheckCodeResp in msg.obj, and only success == 1 counts as accepted.
     */
    private final Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            if (resp != null && resp.success == 1) {
                // The three flags and the name are written before the main screen starts, so that
                // screen already finds them set; finish then removes this screen from the back
                // stack.
                SharedPreferenceUtil.putInfoBoolean(FinishInfoActivity.this, "hasMerchant", true);
                SharedPreferenceUtil.putInfoBoolean(FinishInfoActivity.this, "is_dz", true);
                SharedPreferenceUtil.putInfoBoolean(FinishInfoActivity.this, "has_identity", true);
                SharedPreferenceUtil.putInfoString(FinishInfoActivity.this, "user_name", trueName);
                startActivity(new Intent(FinishInfoActivity.this, DzMainActivity.class));
                finish();
            } else {
                // Re-enables submit so the user can try again; a null response falls back to the
                // generic "提交失败" message instead of resp.error.
                submitButton.setEnabled(true);
                MentionUtil.showToast(FinishInfoActivity.this, resp == null ? "提交失败" : resp.error);
            }
        }
    };

    /**
     * Static accessors give the listener and handler classes in package unnamed reach into this
     * activity's private fields and into the state it inherits.
     */
    public static EditText getNameEdit(FinishInfoActivity a) {
        return a.nameEdit;
    }

    public static TextView getGenderText(FinishInfoActivity a) {
        return a.genderText;
    }

    public static TextView getBirthdayText(FinishInfoActivity a) {
        return a.birthdayText;
    }

    public static ImageView getLogoImageView(FinishInfoActivity a) {
        return a.logoImageView;
    }

    public static TextView getStoreText(FinishInfoActivity a) {
        return a.storeText;
    }

    public static Button getSubmitButton(FinishInfoActivity a) {
        return a.submitButton;
    }

    /**
     * imageLoader is not declared here; it is inherited from BaseActivity.
     */
    public static ImageLoader getImageLoader(FinishInfoActivity a) {
        return a.imageLoader;
    }

    public static String getTrueName(FinishInfoActivity a) {
        return a.trueName;
    }

    public static String setTrueName(FinishInfoActivity a, String v) {
        return a.trueName = v;
    }

    public static String getBirthday(FinishInfoActivity a) {
        return a.birthday;
    }

    public static String setBirthday(FinishInfoActivity a, String v) {
        return a.birthday = v;
    }

    public static String getGender(FinishInfoActivity a) {
        return a.gender;
    }

    public static String setGender(FinishInfoActivity a, String v) {
        return a.gender = v;
    }

    public static String getAge(FinishInfoActivity a) {
        return a.age;
    }

    public static String setAge(FinishInfoActivity a, String v) {
        return a.age = v;
    }

    public static String getLogoPath(FinishInfoActivity a) {
        return a.logoPath;
    }

    public static String setLogoPath(FinishInfoActivity a, String v) {
        return a.logoPath = v;
    }

    public static String getPhotoPrefix(FinishInfoActivity a) {
        return a.photoPrefix;
    }

    public static String setPhotoPrefix(FinishInfoActivity a, String v) {
        return a.photoPrefix = v;
    }

    /**
     * Builds "F", then ten digits of month, day, hour, minute and second, then an int from 10 to
     * 98. Math.random() * 89 + 10 lies in [10, 99), and the cast truncates it, so the prefix is
     * always 13 characters long.
     */
    public static String createPhotoPrefix(FinishInfoActivity a) {
        return "F" + new SimpleDateFormat("MMddHHmmss").format(new Date()) + (int) (Math.random() * 89 + 10);
    }

    public static String getPositionId(FinishInfoActivity a) {
        return a.positionId;
    }

    /** True once a new photo was taken here (it is uploaded), false while the photo on file stays. */
    public static boolean hasChange(FinishInfoActivity a) {
        return a.hasChange;
    }

    public static String getMerchantTag(FinishInfoActivity a) {
        return a.merchant.tag;
    }

    public static String getCompanyTitle(FinishInfoActivity a) {
        return a.merchant.company_title;
    }

    public static String getMerchantTitle(FinishInfoActivity a) {
        return a.merchant.company_title;
    }

    public static String getFullName(FinishInfoActivity a) {
        return a.merchant.full_name;
    }

    public static String getMerchantAddress(FinishInfoActivity a) {
        return a.merchant.address;
    }

    public static String getMerchantLat(FinishInfoActivity a) {
        return a.merchant.lat;
    }

    public static String getMerchantLng(FinishInfoActivity a) {
        return a.merchant.lng;
    }

    public static String getBdUid(FinishInfoActivity a) {
        return a.merchant.bd_uid;
    }

    public static String getIndustryId(FinishInfoActivity a) {
        return a.merchant.industry_id;
    }

    public static String getMgIds(FinishInfoActivity a) {
        return a.merchant.group_id;
    }

    public static String getMgNames(FinishInfoActivity a) {
        return a.merchant.group_name;
    }

    public static String getDetailUrl(FinishInfoActivity a) {
        return a.merchant.detail_url;
    }

    public static List<UpdatePhoto> getMerchantPhotos(FinishInfoActivity a) {
        return a.merchant.merchantItems;
    }

    public static List<UpdatePhoto> getJobPhotos(FinishInfoActivity a) {
        return a.merchant.jobItems;
    }

    public static Handler getSaveHandler(FinishInfoActivity a) {
        return a.saveHandler;
    }

    public static Handler getAuthHandler(FinishInfoActivity a) {
        return a.authHandler;
    }

    public static Handler getTimerHandler(FinishInfoActivity a) {
        return a.timerHandler;
    }

    /**
     * Each of these accessors returns the same inherited map, so keys put for one request stay in
     * it for later requests unless removed.
     */
    public static LinkedHashMap<String, String> getUploadParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPostParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getOsParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getVersionParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTrueNameParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getBirthdayParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getAgeParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPositionParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getClientTypeParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getChannelParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getGenderParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getOpenudidParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLatParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLngParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getAddressParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getCompanyIdParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getUserIdParams(FinishInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getUidParams(FinishInfoActivity a) {
        return a.map;
    }

    /** The photo: an action sheet offering the camera. */
    public static void performAction(FinishInfoActivity a) {
        // The album row is hidden, leaving the camera as the only source; the dialog is passed to
        // each listener so it can close it.
        View view = a.getLayoutInflater().inflate(R.layout.dialog_main, null);
        Dialog dialog = new Dialog(a, R.style.ActionSheet);
        dialog.setContentView(view);
        view.findViewById(R.id.text_fromalbum).setVisibility(View.GONE);
        view.findViewById(R.id.text_takephoto).setOnClickListener(new CameraClickListener(a, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener3(a, dialog));
        dialog.show();
    }

    /** The gender: 男 or 女. */
    public static void selectItem(FinishInfoActivity a) {
        // Reuses the photo action-sheet layout, relabelling its two rows as the two genders.
        View view = a.getLayoutInflater().inflate(R.layout.dialog_main, null);
        Dialog dialog = new Dialog(a, R.style.ActionSheet);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.text_takephoto)).setText("男");
        ((TextView) view.findViewById(R.id.text_fromalbum)).setText("女");
        view.findViewById(R.id.text_takephoto).setOnClickListener(new MaleClickListener(a, dialog));
        view.findViewById(R.id.text_fromalbum).setOnClickListener(new FemaleClickListener(a, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener3(a, dialog));
        dialog.show();
    }

    /** The birthday: year, month and day wheels; 确定 takes the date and the age from it. */
    public static void showPicker(final FinishInfoActivity a) {
        View view = a.getLayoutInflater().inflate(R.layout.dialog_noexperience, null);
        final Dialog dialog = new Dialog(a, R.style.Dialog);
        final TextView dateText = (TextView) view.findViewById(R.id.tv_birth_day_text);
        ((TextView) view.findViewById(R.id.tv_title)).setText("设置生日");
        // A one-element array lets the change callback refer to the wheel before the constructor
        // has returned.
        final WheelMain[] wheel = new WheelMain[1];
        wheel[0] = new WheelMain(view, () -> dateText.setText(wheel[0].getTime()), a);
        // The picker must be initialised before getTime is read for the first label.
        wheel[0].initDateTimePicker(50, 0, 0);
        dateText.setText(wheel[0].getTime());
        // Only 确定 copies the date into birthdayText and the age into the age field; until then the
        // wheels only change dateText inside the dialog.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            a.birthdayText.setText(wheel[0].getTime());
            a.age = wheel[0].getAge();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** The store filled in on CreatMerchantActivity (opened with from=login). */
    @Subscribe
    public void onEvent(CreatMerchantSuccessLoginEvent event) {
        // The whole event object replaces merchant, so every merchant getter now reads the new
        // store's values.
        merchant = event;
        storeText.setText(event.company_title);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_finish_info);
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so a store chosen while this screen is in
        // the background still arrives.
        EventBus.getDefault().register(this);
        nameEdit = (EditText) findViewById(R.id.et_name);
        genderText = (TextView) findViewById(R.id.tv_gender);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        logoImageView = (ImageView) findViewById(R.id.iv_logo);
        storeText = (TextView) findViewById(R.id.tv_store);
        positionText = (TextView) findViewById(R.id.tv_position);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Touches on the root layout go to a listener built with this activity.
        findViewById(R.id.ll_root).setOnTouchListener(new HideKeyboardTouchListener(this));
        logoImageView.setOnClickListener(new ActionClickListener(this));
        genderText.setOnClickListener(new ItemClickListener(this));
        birthdayText.setOnClickListener(new PickerClickListener(this));
        submitButton.setOnClickListener(new SaveMerchantClickListener3(this));
        // The chosen store comes back as an EventBus event, not through onActivityResult, so this
        // start needs no request code.
        storeText.setOnClickListener(v -> startActivity(new Intent(this, CreatMerchantActivity.class).putExtra("from", "login")));
        // Request code 4 is the value onActivityResult checks before reading the position extras.
        positionText.setOnClickListener(v -> startActivityForResult(
                new Intent().setClassName(this, "dy.dz.DzSelectPositionActivity").putExtra("from", "FinishInfo"), 4));
        // The user info request sends the stored "dz_uid" as "uid".
        map.put("uid", SharedPreferenceUtil.getInfoString(this, "dz_uid"));
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/getCompanyUserInfo", map, this, infoHandler, FastCompanyInfoResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished capture (code 2, RESULT_OK) shows the file from local storage and sets
        // hasChange, so the submit path knows a new photo exists.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            logoPath = new File(Environment.getExternalStorageDirectory(), photoPrefix + "xiaoma.jpg").getPath();
            imageLoader.displayImage("file://" + logoPath, logoImageView);
            hasChange = true;
        } else if (requestCode == 4 && data != null) {
            positionId = data.getStringExtra("positionid");
            positionText.setText(data.getStringExtra("title"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; without it EventBus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
