/*
 * Lets the employer view and edit his own profile: a logo from the camera, name, gender, birthday,
 * position, weixin, qq and the company description. init wires each row to a listener and posts
 * the personal-info request, whose MyFragmentResp reply goes to loadHandler; setResp keeps that
 * reply for later use. The gender and photo choices share one dialog built by choiceDialog, and
 * the birthday uses a WheelMain picker. Results from the camera (2), the position screen (4) and
 * the description screen (3) come back through onActivityResult.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.LinkedHashMap;

import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.view.WheelMain;

import unnamed.ChangeInfoActionClickListener;
import unnamed.ChangeInfoCameraClickListener;
import unnamed.ChangeInfoCloseListener;
import unnamed.ChangeInfoDatePickConfirmListener;
import unnamed.ChangeInfoDialogCancelListener;
import unnamed.ChangeInfoDialogDismissListener;
import unnamed.ChangeInfoIntroClickListener;
import unnamed.ChangeInfoLoadHandler;
import unnamed.ChangeInfoPhotoDialogCancelListener;
import unnamed.ChangeInfoPickClickListener;
import unnamed.ChangeInfoPositionClickListener;
import unnamed.ChangeInfoSaveResultHandler;
import unnamed.ChangeInfoSetFemaleListener;
import unnamed.ChangeInfoSetMaleListener;
import unnamed.ChangeInfoStoreClickListener;
import unnamed.ChangeInfoSubmitClickListener;
import unnamed.ChangeInfoTapClickListener;
import unnamed.ChangeInfoTouchHideKeyboardListener;
import unnamed.ChangeInfoWheelDateUpdateListener;

/**
 * The employer edits his own info: logo (camera), name, gender, birthday, position, weixin, qq and
 * the company description. Loads the stored info first; saving uploads it with the new logo.
 */
public class ChangeInfoActivity extends BaseActivity {
    private ImageView logoView;
    private EditText nameView;
    private TextView genderView;
    private TextView birthdayView;
    private TextView positionTitleView;
    private TextView userNameView;
    private EditText weixinView;
    private EditText qqView;
    private TextView descriptionView;
    /**
     * Shown while the description is empty; onActivityResult updates it when a new description
     * comes back.
     */
    private View descriptionHint;
    private TextView perfectView;
    private View perfectHint;
    private View submitButton;
    private WheelMain datePicker;
    /**
     * The loaded personal info; a returned description is applied only once this and its list are
     * set.
     */
    private MyFragmentResp resp;
    /**
     * The chosen position's id, set from the position screen's result or through setPositionId.
     */
    private String positionId;
    /**
     * Set only when the camera returns OK; it holds a plain file path, not a URI.
     */
    private String logoPath;
    /**
     * Starts empty, so a camera result before any prepareCapture call would look for a file named
     * only xiaoma.jpg.
     */
    private String photoPrefix = "";
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler loadHandler = new ChangeInfoLoadHandler(this);
    private Handler submitHandler = new ChangeInfoSaveResultHandler(this);

    public static void applyBirthday(ChangeInfoActivity a, TextView view, String time, int color) {
        view.setText(time);
        view.setTextColor(color);
    }

    /**
     * This accessor and the fifteen other get...Params accessors all return the same inherited map
     * object. Any entry put through one of them ends up in the map that the next request using it
     * sends.
     */
    public static LinkedHashMap<String, String> getAddressParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getAgeParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getBirthdayParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getChannelParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getClientTypeParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getGenderParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLatParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLngParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getNameParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getOpenUdidParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getOsParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPositionParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPostParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getQqParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getVersionParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWeixinParams(ChangeInfoActivity a) {
        return a.map;
    }

    public static TextView getBirthdayView(ChangeInfoActivity a) {
        return a.birthdayView;
    }

    /** Where the camera writes the new logo. */
    public static String getCaptureDir(ChangeInfoActivity a) {
        // The external storage root, the same directory onActivityResult builds the logo path in.
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static WheelMain getDatePicker(ChangeInfoActivity a) {
        return a.datePicker;
    }

    public static View getDescriptionHint(ChangeInfoActivity a) {
        return a.descriptionHint;
    }

    public static TextView getDescriptionView(ChangeInfoActivity a) {
        return a.descriptionView;
    }

    public static TextView getGenderView(ChangeInfoActivity a) {
        return a.genderView;
    }

    public static ImageLoader getImageLoader(ChangeInfoActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(ChangeInfoActivity a) {
        return a.imageOptions;
    }

    public static String getLogoPath(ChangeInfoActivity a) {
        return a.logoPath;
    }

    public static ImageView getLogoView(ChangeInfoActivity a) {
        return a.logoView;
    }

    public static EditText getNameView(ChangeInfoActivity a) {
        return a.nameView;
    }

    public static View getPerfectHint(ChangeInfoActivity a) {
        return a.perfectHint;
    }

    public static TextView getPerfectView(ChangeInfoActivity a) {
        return a.perfectView;
    }

    public static String getPhotoPrefix(ChangeInfoActivity a) {
        return a.photoPrefix;
    }

    public static String getPositionId(ChangeInfoActivity a) {
        return a.positionId;
    }

    public static String setPositionId(ChangeInfoActivity a, String v) {
        return a.positionId = v;
    }

    public static TextView getPositionTitleView(ChangeInfoActivity a) {
        return a.positionTitleView;
    }

    public static EditText getQqView(ChangeInfoActivity a) {
        return a.qqView;
    }

    public static MyFragmentResp getResp(ChangeInfoActivity a) {
        return a.resp;
    }

    public static MyFragmentResp setResp(ChangeInfoActivity a, MyFragmentResp v) {
        return a.resp = v;
    }

    public static View getSubmitButton(ChangeInfoActivity a) {
        return a.submitButton;
    }

    public static Handler getSubmitHandler(ChangeInfoActivity a) {
        return a.submitHandler;
    }

    public static TextView getUserNameView(ChangeInfoActivity a) {
        return a.userNameView;
    }

    public static EditText getWeixinView(ChangeInfoActivity a) {
        return a.weixinView;
    }

    /** Makes the capture directory and a fresh file name prefix for the next photo. */
    public static void prepareCapture(ChangeInfoActivity a, String dir) {
        // Creates any missing parent directories; an existing directory is left as it is.
        new File(dir).mkdirs();
        // The prefix is the current time in milliseconds, so each capture gets its own file name.
        // onActivityResult rebuilds the name from this field, so it must not change between the
        // capture and its result.
        a.photoPrefix = String.valueOf(System.currentTimeMillis());
    }

    /** The gender row: a dialog offering 男 / 女. */
    public static void handleTap(ChangeInfoActivity a) {
        // Both labels are given, so both choices are visible.
        Dialog dialog = a.choiceDialog("男", "女");
        dialog.findViewById(R.id.choice_first).setOnClickListener(new ChangeInfoSetMaleListener(a, dialog));
        dialog.findViewById(R.id.choice_second).setOnClickListener(new ChangeInfoSetFemaleListener(a, dialog));
        dialog.findViewById(R.id.choice_cancel).setOnClickListener(new ChangeInfoDialogCancelListener(a, dialog));
        dialog.show();
    }

    public static void showPhotoDialog(ChangeInfoActivity a) {
        // With no second label, choiceDialog hides the second choice, leaving only the camera and
        // cancel.
        Dialog dialog = a.choiceDialog("拍照", null);
        dialog.findViewById(R.id.choice_first).setOnClickListener(new ChangeInfoCameraClickListener(a, dialog));
        dialog.findViewById(R.id.choice_cancel).setOnClickListener(new ChangeInfoPhotoDialogCancelListener(a, dialog));
        dialog.show();
    }

    /** The birthday wheels, starting at the shown date or 1990-01-01. */
    public static void showBirthdayPicker(ChangeInfoActivity a) {
        View view = a.getLayoutInflater().inflate(R.layout.dialog_noexperience, null);
        Dialog dialog = new Dialog(a);
        dialog.setContentView(view);
        TextView dateText = (TextView) view.findViewById(R.id.tv_birth_day_text);
        // The close button is made visible here, whatever the layout sets.
        view.findViewById(R.id.iv_birthday_close).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_birthday_close).setOnClickListener(new ChangeInfoDialogDismissListener(a, dialog));
        view.findViewById(R.id.tv_ok).setOnClickListener(new ChangeInfoDatePickConfirmListener(a, dialog));
        // Kept in a field so getDatePicker returns this picker; each call replaces the previous
        // one.
        a.datePicker = new WheelMain(view, new ChangeInfoWheelDateUpdateListener(a, dateText), a);
        String shown = a.birthdayView.getText().toString();
        // Only a four-digit year followed by a one- or two-digit month and day is parsed; empty
        // text or any other format falls back to the default.
        if (shown.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = shown.split("-");
            // The wheels take zero-based indexes counted from 1940, from January and from the
            // first day, so "1985-7-3" gives 45, 6 and 2.
            a.datePicker.initDateTimePicker(Integer.parseInt(parts[0]) - 1940, Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]) - 1);
        } else {
            // Index 50 is 1940 + 50 = 1990, with month and day at their first entries.
            a.datePicker.initDateTimePicker(50, 0, 0);
        }
        // The heading starts at the picker's initial time instead of waiting for a wheel change.
        dateText.setText(a.datePicker.getTime());
        dialog.show();
    }

    /**
     * Shared by the gender and photo choices; callers wire the cancel button themselves.
     */
    private Dialog choiceDialog(String first, String second) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_change_choice);
        ((TextView) dialog.findViewById(R.id.choice_first)).setText(first);
        TextView secondView = (TextView) dialog.findViewById(R.id.choice_second);
        secondView.setText(second);
        // GONE also frees the row's space, so the dialog shrinks to one choice plus cancel.
        secondView.setVisibility(second == null ? View.GONE : View.VISIBLE);
        return dialog;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_info);
    }

    @Override
    public void init() {
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        // The back arrow is made visible here, whatever the layout sets.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ChangeInfoCloseListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("个人信息");
        logoView = (ImageView) findViewById(R.id.change_info_logo);
        nameView = (EditText) findViewById(R.id.change_info_name);
        genderView = (TextView) findViewById(R.id.change_info_gender);
        birthdayView = (TextView) findViewById(R.id.change_info_birthday);
        positionTitleView = (TextView) findViewById(R.id.change_info_position);
        userNameView = (TextView) findViewById(R.id.change_info_username);
        weixinView = (EditText) findViewById(R.id.change_info_weixin);
        qqView = (EditText) findViewById(R.id.change_info_qq);
        descriptionView = (TextView) findViewById(R.id.change_info_description);
        descriptionHint = findViewById(R.id.change_info_description_hint);
        perfectView = (TextView) findViewById(R.id.change_info_perfect);
        perfectHint = findViewById(R.id.change_info_perfect_hint);
        submitButton = findViewById(R.id.change_info_submit);
        findViewById(R.id.change_info_scroll).setOnTouchListener(new ChangeInfoTouchHideKeyboardListener(this));
        logoView.setOnClickListener(new ChangeInfoActionClickListener(this));
        genderView.setOnClickListener(new ChangeInfoTapClickListener(this));
        birthdayView.setOnClickListener(new ChangeInfoPickClickListener(this));
        positionTitleView.setOnClickListener(new ChangeInfoPositionClickListener(this));
        findViewById(R.id.change_info_store_row).setOnClickListener(new ChangeInfoStoreClickListener(this));
        findViewById(R.id.change_info_description_row).setOnClickListener(new ChangeInfoIntroClickListener(this));
        submitButton.setOnClickListener(new ChangeInfoSubmitClickListener(this));
        // Sent with the inherited shared map as it stands; the reply is parsed as MyFragmentResp
        // and goes to loadHandler.
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/getPersonalInfo", map, this, loadHandler, MyFragmentResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the camera; only an OK result sets logoPath, so a cancelled shot keeps the
        // previous logo.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Rebuilds the file name from photoPrefix: a prefix P gives Pxiaoma.jpg in the
            // external storage root, the directory getCaptureDir returns.
            logoPath = new File(Environment.getExternalStorageDirectory(), photoPrefix + "xiaoma.jpg").getPath();
            imageLoader.displayImage("file://" + logoPath, logoView, imageOptions);
        } else if (requestCode == 4 && data != null) {
            // A result without positionid sets positionId to null.
            positionId = data.getStringExtra("positionid");
            positionTitleView.setText(data.getStringExtra("title"));
        } else if (requestCode == 3 && data != null && resp != null && resp.list != null) {
            resp.list.description = data.getStringExtra("selfIntroduce");
            // INVISIBLE, unlike GONE, keeps the hint's space, so the row does not change height.
            descriptionHint.setVisibility(TextUtils.isEmpty(resp.list.description) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
