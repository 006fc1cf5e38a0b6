/*
 * Edits the resume's basic information and saves it. init fills the form from a resume passed in
 * the intent, if any, then requests the province list and the stored resume preview. Choice
 * dialogs, a birthday wheel and an address dialog write the user's picks straight into the
 * ResumeInfoBean held in resume. Static getters and setters let the handler and listener classes
 * read and store the province list, preview, chosen area, city id, photo name and encoded reply
 * data. processEncodedData returns that data to the caller with result 103 and closes the screen.
 */
package dy.job;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.controller.CommonController;
import dy.util.AnimationController;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityFinishClick;
import unnamed.AddressListHandler;
import unnamed.CameraCaptureClick;
import unnamed.CityListHandler;
import unnamed.DialogCancelClick;
import unnamed.DistrictListHandler;
import unnamed.InputPersonalInfoHandler;
import unnamed.InputPersonalInfoSubmitListener;
import unnamed.PersonalInfoCancelClick;
import unnamed.ProvinceListHandler;
import unnamed.ResumePreviewHandler6;

/** The resume's basic info form (name, birthday, gender, height, weight, experience, degree, household and present address, contacts); a save closes with 103. */
public class InputPersonalInfoActivity extends BaseActivity {

    /**
     * Package-visible so other classes can reuse them; CITY_URL is posted with a province_id both
     * for a province's cities and for a municipality's districts.
     */
    static final String PROVINCE_URL = "http://api.jobs.example/User/getProvinceList";
    static final String CITY_URL = "http://api.jobs.example/User/getCityList";
    /**
     * Matched against a province title by exact equality, so a title such as 北京市 would not count
     * as a municipality.
     */
    private static final String[] MUNICIPALITIES = {"北京", "上海", "天津", "重庆"};

    /**
     * Starts as an empty bean so picks made before any resume loads have somewhere to go; show
     * replaces it with the loaded bean, which later picks then modify.
     */
    private ResumeInfoBean resume = new ResumeInfoBean();
    private MyResumePreviewInfoResp previewResp;
    private AddressResp provinceResp;
    private List<AddressItemBean> provinceList;
    private String provinceName, areaName, cityId, photoName, encodedData;
    /**
     * 0 while the household address is being chosen, 1 for the present address; read back through
     * getAddressType.
     */
    private int addressType;
    private Dialog addressDialog;
    private ListView provinceListView, cityListView, districtListView;
    private final AnimationController slideAnimator = new AnimationController();
    private EditText fullNameEdit, weixinEdit, qqEdit;
    private TextView birthdayText, genderText, heightText, weightText, experienceText, degreeText, maritalText, houseHoldText, presentAddressText;
    private ImageView avatarView;
    private final Handler submitHandler = new InputPersonalInfoHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_input_personal_info);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("基本信息");
        findViewById(R.id.back_imageView).setOnClickListener(new ActivityFinishClick(this));
        fullNameEdit = (EditText) findViewById(R.id.full_name_edit);
        weixinEdit = (EditText) findViewById(R.id.weixin_edit);
        qqEdit = (EditText) findViewById(R.id.qq_edit);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        genderText = (TextView) findViewById(R.id.gender_text);
        heightText = (TextView) findViewById(R.id.height_text);
        weightText = (TextView) findViewById(R.id.weight_text);
        experienceText = (TextView) findViewById(R.id.experience_text);
        degreeText = (TextView) findViewById(R.id.degree_text);
        maritalText = (TextView) findViewById(R.id.marital_text);
        houseHoldText = (TextView) findViewById(R.id.house_hold_text);
        presentAddressText = (TextView) findViewById(R.id.present_address_text);
        avatarView = (ImageView) findViewById(R.id.avatar_image);
        // A resume passed in is shown at once; the preview requested at the end of init may
        // replace it when its reply arrives.
        ResumeInfoBean given = (ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");
        if (given != null) {
            show(given);
        }
        genderText.setOnClickListener(v -> pick(genderText, "性别", new String[]{"男", "女"}));
        heightText.setOnClickListener(v -> pick(heightText, "身高", range(150, 200, 5, "cm")));
        weightText.setOnClickListener(v -> pick(weightText, "体重", range(40, 100, 5, "kg")));
        experienceText.setOnClickListener(v -> pick(experienceText, "工作经验", new String[]{"无经验", "1年", "2年", "3年", "5年", "10年以上"}));
        degreeText.setOnClickListener(v -> pick(degreeText, "最高学历", new String[]{"初中", "高中", "专科", "本科", "硕士", "博士"}));
        maritalText.setOnClickListener(v -> pick(maritalText, "婚姻状况", new String[]{"未婚", "已婚"}));
        birthdayText.setOnClickListener(v -> pickBirthday());
        houseHoldText.setOnClickListener(v -> showAddressDialog(0));
        presentAddressText.setOnClickListener(v -> showAddressDialog(1));
        avatarView.setOnClickListener(v -> showPhotoDialog());
        findViewById(R.id.submit_btn).setOnClickListener(new InputPersonalInfoSubmitListener(this));
        // The province list is fetched with empty parameters rather than the inherited map; until
        // its reply is stored the address dialog shows no provinces.
        CommonController.getInstance().post(PROVINCE_URL, new LinkedHashMap<String, String>(), this, new AddressListHandler(this), AddressResp.class);
        CommonController.getInstance().post(PreviewResumeActivity.PREVIEW_URL, map, this, new ResumePreviewHandler6(this), MyResumePreviewInfoResp.class);
    }

    private static String[] range(int from, int to, int step, String unit) {
        // The count includes both ends: heights give (200 - 150) / 5 + 1 = 11 items, 150cm to
        // 200cm, and weights give (100 - 40) / 5 + 1 = 13 items. Integer division means a span not
        // divisible by step stops below to.
        String[] items = new String[(to - from) / step + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = from + i * step + unit;
        }
        return items;
    }

    /** A list to choose from; the choice is shown and kept on the resume. */
    private void pick(final TextView view, String title, final String[] items) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            String item = items[which];
            view.setText(item);
            // The target view decides which resume field gets the choice; experienceText is the
            // only caller that reaches the final branch.
            if (view == genderText) {
                resume.gender = item;
            } else if (view == heightText) {
                // Height and weight are stored without their unit, so 170cm is saved as 170.
                resume.height = item.replace("cm", "");
            } else if (view == weightText) {
                resume.weight = item.replace("kg", "");
            } else if (view == degreeText) {
                resume.highest_degree = item;
            } else if (view == maritalText) {
                resume.marital_status = item;
            } else {
                // Experience becomes a range. 无经验 gives 0 to 0, and 3年 gives 3 to 3 once
                // non-digits are stripped. 10年以上 gives a minimum of 10 and an empty maximum for
                // open-ended; experience() turns these back into the label.
                resume.work_experience_type = "1";
                resume.work_experience_min = item.contains("无") ? "0" : item.replaceAll("\\D", "");
                resume.work_experience_max = item.contains("以上") ? "" : resume.work_experience_min;
            }
        }).show();
    }

    private void pickBirthday() {
        final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final DateWheelDialog d = new DateWheelDialog(this, "出生年月", 1950, thisYear, 1990, 1);
        // Addition runs before concatenation, so wheel index n shows year 1950 + n (index 40 shows
        // 1990) and month n + 1 (index 0 shows 1).
        d.yearWheel.addChangingListener((w, o, n) -> d.yearText.setText(n + 1950 + ""));
        d.monthWheel.addChangingListener((w, o, n) -> d.monthText.setText(n + 1 + ""));
        d.confirm.setOnClickListener(v -> {
            // The birthday is kept as year-month without zero padding, such as 1990-5; age is the
            // current year minus the picked year, with the month ignored.
            resume.birthday = d.yearText.getText() + "-" + d.monthText.getText();
            resume.age = "" + (thisYear - Integer.parseInt(d.yearText.getText().toString()));
            birthdayText.setText(resume.birthday);
            d.dialog.cancel();
        });
        d.cancel.setOnClickListener(new DialogCancelClick(this, d.dialog));
        d.close.setOnClickListener(new DialogCancelClick(this, d.dialog));
        d.dialog.show();
    }

    private void showPhotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_resume_photo);
        dialog.findViewById(R.id.photo_camera).setOnClickListener(new CameraCaptureClick(this, dialog));
        dialog.findViewById(R.id.photo_cancel).setOnClickListener(new DialogCancelClick(this, dialog));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK is the camera's reply. The picture is read from external
        // storage as photoName followed by xiaoma.jpg, so photoName must still hold the name used
        // when the capture started.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            avatarView.setImageURI(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), photoName + "xiaoma.jpg")));
        }
    }

    /** The province list (loaded at start); a province asks for its cities, a municipality for its districts. Type 0 is the household, 1 the present address. */
    private void showAddressDialog(int type) {
        addressType = type;
        // Each call builds a fresh dialog and re-finds its three lists, so the getters return the
        // views of the dialog opened last.
        addressDialog = new Dialog(this);
        addressDialog.setContentView(R.layout.dialog_resume_address);
        provinceListView = (ListView) addressDialog.findViewById(R.id.address_province_list);
        cityListView = (ListView) addressDialog.findViewById(R.id.address_city_list);
        districtListView = (ListView) addressDialog.findViewById(R.id.address_district_list);
        addressDialog.findViewById(R.id.address_cancel).setOnClickListener(new PersonalInfoCancelClick(this));
        // If the province reply has not been stored yet, the province list stays empty and nothing
        // can be chosen.
        if (provinceList != null) {
            provinceListView.setAdapter(new AddressAdapter(this, provinceList, item -> {
                // The tapped province's name is kept so later steps can read it through
                // getProvinceName.
                provinceName = item.title;
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("province_id", item.province_id);
                boolean municipality = java.util.Arrays.asList(MUNICIPALITIES).contains(item.title);
                // An ordinary province loads its cities with CityListHandler. A municipality's
                // reply goes to ProvinceListHandler for the household address (type 0) or
                // DistrictListHandler for the present address.
                Handler handler = !municipality ? new CityListHandler(this)
                        : addressType == 0 ? new ProvinceListHandler(this) : new DistrictListHandler(this);
                CommonController.getInstance().post(CITY_URL, params, this, handler, AddressResp.class);
            }));
        }
        addressDialog.show();
    }

    /** Fills the form from the loaded resume. */
    public void initWorkEducationData(MyResumePreviewInfoResp resp) {
        // Reads resp.list.resumeInfo and hands it to show, which replaces the bean that picks
        // write to.
        show(resp.list.resumeInfo);
    }

    private void show(ResumeInfoBean r) {
        // The given bean becomes the one later picks write to, so the caller's object is changed
        // in place.
        resume = r;
        fullNameEdit.setText(r.full_name);
        weixinEdit.setText(r.weixin);
        qqEdit.setText(r.qq);
        birthdayText.setText(r.birthday);
        genderText.setText(r.gender);
        heightText.setText(r.height);
        weightText.setText(r.weight);
        degreeText.setText(r.highest_degree);
        maritalText.setText(r.marital_status);
        houseHoldText.setText(r.house_hold);
        presentAddressText.setText(r.present_address);
        // The city id has no visible field; it is kept for later use through getCityId.
        cityId = r.city_id;
        experienceText.setText(experience(r));
    }

    /** The saved experience as picked (无经验, 1年, 10年以上); 个人信息 saves 10年以上 as 0-10. */
    static String experience(ResumeInfoBean r) {
        // An empty maximum counts as none. Traced: min 0 with max 0 or none gives 无经验; min 0 with
        // max 10 gives 10年以上; min 10 with no max gives 10年以上; min 3 with max 3 gives 3年. A null
        // minimum returns null, which setText shows as blank.
        String max = r.work_experience_max == null || r.work_experience_max.isEmpty() ? null : r.work_experience_max;
        return r.work_experience_min == null ? null : "0".equals(r.work_experience_min) ? (max == null || "0".equals(max) ? "无经验" : max + "年以上")
                : max == null ? r.work_experience_min + "年以上" : r.work_experience_min + "年";
    }

    public static String makePhotoName(InputPersonalInfoActivity a) {
        // The current time in milliseconds serves as a fresh file name; the argument is not used.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getPhotoName(InputPersonalInfoActivity a) {
        return a.photoName;
    }

    public static String setPhotoName(InputPersonalInfoActivity a, String v) {
        return a.photoName = v;
    }

    public static AddressResp setProvinceResp(InputPersonalInfoActivity a, AddressResp v) {
        return a.provinceResp = v;
    }

    public static List<AddressItemBean> setProvinceList(InputPersonalInfoActivity a, List<AddressItemBean> v) {
        return a.provinceList = v;
    }

    public static MyResumePreviewInfoResp setPreviewResp(InputPersonalInfoActivity a, MyResumePreviewInfoResp v) {
        return a.previewResp = v;
    }

    /**
     * Sets a text and its color together on any view passed in.
     */
    public static void setColoredText(InputPersonalInfoActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public static MyResumePreviewInfoResp getPreviewResp(InputPersonalInfoActivity a) {
        return a.previewResp;
    }

    public static String setAreaName(InputPersonalInfoActivity a, String v) {
        return a.areaName = v;
    }

    public static AddressResp getProvinceResp(InputPersonalInfoActivity a) {
        return a.provinceResp;
    }

    public static String setCityId(InputPersonalInfoActivity a, String v) {
        return a.cityId = v;
    }

    public static List<AddressItemBean> getProvinceList(InputPersonalInfoActivity a) {
        return a.provinceList;
    }

    public static ListView getProvinceListView(InputPersonalInfoActivity a) {
        return a.provinceListView;
    }

    public static AnimationController getSlideAnimator(InputPersonalInfoActivity a) {
        return a.slideAnimator;
    }

    public static ListView getCityListView(InputPersonalInfoActivity a) {
        return a.cityListView;
    }

    public static int getAddressType(InputPersonalInfoActivity a) {
        return a.addressType;
    }

    public static TextView getHouseHoldText(InputPersonalInfoActivity a) {
        return a.houseHoldText;
    }

    public static String getProvinceName(InputPersonalInfoActivity a) {
        return a.provinceName;
    }

    public static String getAreaName(InputPersonalInfoActivity a) {
        return a.areaName;
    }

    public static TextView getPresentAddressText(InputPersonalInfoActivity a) {
        return a.presentAddressText;
    }

    public static Dialog getAddressDialog(InputPersonalInfoActivity a) {
        return a.addressDialog;
    }

    public static ListView getDistrictListView(InputPersonalInfoActivity a) {
        return a.districtListView;
    }

    public static String getCityId(InputPersonalInfoActivity a) {
        return a.cityId;
    }

    public static EditText getFullNameEdit(InputPersonalInfoActivity a) {
        return a.fullNameEdit;
    }

    public static EditText getQqEdit(InputPersonalInfoActivity a) {
        return a.qqEdit;
    }

    public static EditText getWeixinEdit(InputPersonalInfoActivity a) {
        return a.weixinEdit;
    }

    public static ResumeInfoBean getResume(InputPersonalInfoActivity a) {
        return a.resume;
    }

    public static String getResumeId(InputPersonalInfoActivity a) {
        // Reads the id from whichever bean show last installed.
        return a.resume.resume_id;
    }

    public static Handler getSubmitHandler(InputPersonalInfoActivity a) {
        return a.submitHandler;
    }

    public static String setEncodedData(InputPersonalInfoActivity a, String v) {
        return a.encodedData = v;
    }

    /** The save went through: the caller gets the answer's data (URL-encoded) with result 103. */
    public static void processEncodedData(InputPersonalInfoActivity a) {
        // The caller gets encodedData under the data extra with result 103, and the screen closes;
        // the extra is null unless setEncodedData ran first.
        a.setResult(103, new Intent().putExtra("data", a.encodedData));
        a.finish();
    }
}
