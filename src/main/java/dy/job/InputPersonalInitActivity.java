/*
 * Collects a job seeker's first resume on one screen and hands the save to a SubmitInfoClick built
 * with this activity. init wires each field's tap to a picker, then starts three loads: the user's
 * own info, which prefills the photo path and name; the province list for the address dialog; and
 * the job positions that feed both job pickers. Picked values land in personalInfo or in plain
 * fields. The many static accessors each take the activity as their argument and read or write
 * that state from outside the class. submitHandler and timeoutHandler both re-enable the submit
 * button.
 */
package dy.job;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.bean.CheckCodeResp;
import dy.bean.MyFragmentResp;
import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.bean.WaittingWorkResp;
import dy.controller.CommonController;
import dy.util.AnimationController;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.JobPositionHandler;
import unnamed.PersonalInitAddressHandler;
import unnamed.PersonalInitCityHandler;
import unnamed.PersonalInitClickListener;
import unnamed.SubmitInfoClick;
import unnamed.WaittingWorkPostRunnable;

/** The first resume after sign-up: photo, name, gender, birthday, wanted jobs and pay, past job, experience, present address; a save opens the new resume. */
public class InputPersonalInitActivity extends BaseActivity {

    /**
     * Filled in piece by piece by the gender, birthday and experience pickers; it is created once
     * and never replaced.
     */
    private final ResumeInfoBean personalInfo = new ResumeInfoBean();
    /**
     * Replaced only by a successful user info answer; until then init gives it an empty list, so
     * its list is not null even when that request fails.
     */
    private MyFragmentResp userInfo = new MyFragmentResp();
    /**
     * Null until setWaittingWorkResp is called; while it is null, positionTitles returns an empty
     * array and both job pickers open with no items.
     */
    private WaittingWorkResp waittingWorkResp;
    /**
     * worktype starts as "1" and nothing in this class changes it; expectedJob starts empty rather
     * than null.
     */
    private String logoPath, expectedJob = "", workJob, worktype = "1";
    private String expectedJobId, expectedJobIndexId, workJobId, workJobIndexId;
    /**
     * provinceId and provinceName are set by a tap in the province list; cityId, cityName,
     * presentProvinceId and presentCityId change only through their static setters.
     */
    private String provinceId, provinceName, cityId, cityName, presentProvinceId, presentCityId;
    private AddressResp provinceResp;
    /**
     * Null until setProvinceList is called; an address dialog opened before then has an empty
     * province list.
     */
    private List<AddressItemBean> provinceList;
    /**
     * Rebuilt on each opening of the address dialog, so this and the two list views always point
     * at the latest dialog.
     */
    private Dialog addressDialog;
    private ListView provinceListView, cityListView;
    private final AnimationController slideAnimator = new AnimationController();
    private EditText nameEdit, treatmentMinEdit, treatmentMaxEdit;
    private TextView genderText, birthdayText, expectedJobText, workJobText, experienceText, presentAddressView, submitButton;
    private ImageView avatarView;
    private final Handler waittingWorkHandler = new JobPositionHandler(this);

    /** Answer of the save: the seeker now has a resume and sees it; else the error, and the button works again. */
    private final Handler submitHandler = new Handler() {
        // msg.obj is read as a CheckCodeResp, and null means no answer came. The button is
        // re-enabled first in both outcomes, so a failed save can be retried.
        @Override
        public void handleMessage(Message msg) {
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            submitButton.setEnabled(true);
            if (resp != null && resp.success == 1) {
                // The stored flag records that this user now has a resume; finish removes this
                // screen, so going back does not return to the filled form.
                SharedPreferenceUtil.putInfoBoolean(InputPersonalInitActivity.this, "hasResume", true);
                startActivity(new Intent(InputPersonalInitActivity.this, FirstPreviewResumeActivity.class));
                finish();
            } else {
                // A null answer shows the network message; otherwise the server's own error text
                // is shown.
                MentionUtil.showToast(InputPersonalInitActivity.this, resp == null ? "您的网络不给力，请检查后重试" : resp.error);
            }
        }
    };

    /** Five seconds after a save the button works again, answered or not. */
    private final Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the button changes; personalInfo and the form keep everything entered.
            submitButton.setEnabled(true);
        }
    };

    /**
     * Prefills the form from the user info request started in init. Any answer that is not a
     * success with a list leaves userInfo as the empty one and the form untouched.
     */
    private final Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyFragmentResp resp = (MyFragmentResp) msg.obj;
            if (resp != null && resp.success == 1 && resp.list != null) {
                userInfo = resp;
                // Only a non-empty logo replaces logoPath; a missing or empty one leaves it as it
                // is.
                if (resp.list.logo != null && !resp.list.logo.isEmpty()) {
                    logoPath = resp.list.logo;
                }
                if (resp.list.true_name != null) {
                    nameEdit.setText(resp.list.true_name);
                }
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_input_personal_init);
    }

    @Override
    public void init() {
        // Gives the initial response an empty list, so code reading getUserInfo(a).list before or
        // without a successful answer does not meet null.
        userInfo.list = new MyFragmentResp.ListBean();
        avatarView = (ImageView) findViewById(R.id.avatar_image);
        nameEdit = (EditText) findViewById(R.id.full_name_edit);
        genderText = (TextView) findViewById(R.id.gender_text);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        expectedJobText = (TextView) findViewById(R.id.expected_job_text);
        treatmentMinEdit = (EditText) findViewById(R.id.treatment_min_edit);
        treatmentMaxEdit = (EditText) findViewById(R.id.treatment_max_edit);
        workJobText = (TextView) findViewById(R.id.work_job_text);
        experienceText = (TextView) findViewById(R.id.experience_text);
        presentAddressView = (TextView) findViewById(R.id.present_address_text);
        submitButton = (TextView) findViewById(R.id.submit_btn);
        // Request code 1 is the one onActivityResult checks; the type limits the picker to images.
        avatarView.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        // Gender is stored as the shown text itself, "男" or "女".
        genderText.setOnClickListener(v -> pick("性别", new String[]{"男", "女"}, item -> {
            personalInfo.gender = item;
            genderText.setText(item);
        }));
        birthdayText.setOnClickListener(v -> pickBirthday());
        // Experience is stored as a range. For example, "3年" strips to "3", giving min "3" and max
        // "3". "10年以上" gives min "10" and an empty max. "无经验" gives "0" and "0".
        experienceText.setOnClickListener(v -> pick("工作经验", new String[]{"无经验", "1年", "2年", "3年", "5年", "10年以上"}, item -> {
            personalInfo.work_experience_type = "1";
            personalInfo.work_experience_min = item.contains("无") ? "0" : item.replaceAll("\\D", "");
            personalInfo.work_experience_max = item.contains("以上") ? "" : personalInfo.work_experience_min;
            experienceText.setText(item);
        }));
        // The chosen title goes into the shared request map under "position_title", and the
        // position request runs again; expectedJobText is not set in this callback.
        expectedJobText.setOnClickListener(v -> pick("期望的工作", positionTitles(), item -> {
            map.put("position_title", item);
            new Handler().post(new WaittingWorkPostRunnable(this));
        }));
        // The past job is kept only as its title, in workJob.
        workJobText.setOnClickListener(v -> pick("工作经历", positionTitles(), item -> {
            workJob = item;
            workJobText.setText(item);
        }));
        presentAddressView.setOnClickListener(v -> showAddressDialog());
        submitButton.setOnClickListener(new SubmitInfoClick(this));
        // Neither start-up request shows a progress dialog, and both send empty parameters. The
        // province answer goes to a PersonalInitAddressHandler built with this activity.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/userInfo", new LinkedHashMap<String, String>(), this, userInfoHandler, MyFragmentResp.class);
        CommonController.getInstance().postNoProgressDialog(InputPersonalInfoActivity.PROVINCE_URL, new LinkedHashMap<String, String>(), this, new PersonalInitAddressHandler(this), AddressResp.class);
        // Posted to this thread's message queue, so it runs after init returns rather than inside
        // it.
        new Handler().post(new WaittingWorkPostRunnable(this));
    }

    private interface Picked {
        void on(String item);
    }

    /**
     * which is the tapped index into items, so the callback gets exactly the string shown. An
     * empty array opens a dialog with only the title.
     */
    private void pick(String title, final String[] items, final Picked picked) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> picked.on(items[which])).show();
    }

    /**
     * Titles come out in response order; if the response or any level of it is missing, the result
     * is an empty array.
     */
    private String[] positionTitles() {
        List<String> titles = new ArrayList<String>();
        if (waittingWorkResp != null && waittingWorkResp.list != null && waittingWorkResp.list.positionList != null) {
            for (WaittingWorkResp.ListBean.PositionListBean position : waittingWorkResp.list.positionList) {
                titles.add(position.title);
            }
        }
        return titles.toArray(new String[0]);
    }

    private void pickBirthday() {
        // Read once and used both as the wheel's last year and for the age, so the two agree.
        final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final DateWheelDialog d = new DateWheelDialog(this, "出生年月", 1950, thisYear, 1990, 1);
        // The wheels report indexes, so the year is the index plus 1950 (index 40 gives "1990")
        // and the month is the index plus one (index 0 gives "1").
        d.yearWheel.addChangingListener((w, o, n) -> d.yearText.setText(n + 1950 + ""));
        d.monthWheel.addChangingListener((w, o, n) -> d.monthText.setText(n + 1 + ""));
        d.confirm.setOnClickListener(v -> {
            // Built from the two texts without zero padding, e.g. "1990-1", and the age is
            // thisYear minus that year. parseInt relies on yearText holding digits.
            personalInfo.birthday = d.yearText.getText() + "-" + d.monthText.getText();
            personalInfo.age = "" + (thisYear - Integer.parseInt(d.yearText.getText().toString()));
            birthdayText.setText(personalInfo.birthday);
            d.dialog.cancel();
        });
        // Cancel and close both just close the dialog; nothing is stored.
        d.cancel.setOnClickListener(v -> d.dialog.cancel());
        d.close.setOnClickListener(v -> d.dialog.cancel());
        d.dialog.show();
    }

    /** The province list loaded at start; a province asks for its cities (PersonalInitCityHandler). */
    private void showAddressDialog() {
        // A new dialog each time; the list view fields are pointed at its lists.
        addressDialog = new Dialog(this);
        addressDialog.setContentView(R.layout.dialog_resume_address);
        provinceListView = (ListView) addressDialog.findViewById(R.id.address_province_list);
        cityListView = (ListView) addressDialog.findViewById(R.id.address_city_list);
        addressDialog.findViewById(R.id.address_cancel).setOnClickListener(new PersonalInitClickListener(this));
        // Without a loaded province list the dialog still opens, with an empty province list.
        if (provinceList != null) {
            provinceListView.setAdapter(new AddressAdapter(this, provinceList, item -> {
                provinceId = item.province_id;
                provinceName = item.title;
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("province_id", item.province_id);
                // Unlike the start-up loads this uses post, and each tap builds its own
                // PersonalInitCityHandler for the city answer.
                CommonController.getInstance().post(InputPersonalInfoActivity.CITY_URL, params, this, new PersonalInitCityHandler(this), AddressResp.class);
            }));
        }
        addressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an image pick that returned a URI counts; a cancelled pick keeps the current photo
        // and logoPath.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // logoPath keeps the URI's path part, while the view shows the URI itself.
            logoPath = data.getData().getPath();
            avatarView.setImageURI(data.getData());
        }
    }

    /** The address dialog's button: closes it. */
    public static void onConfirmClick(InputPersonalInitActivity a) {
        if (a.addressDialog != null) {
            a.addressDialog.dismiss();
        }
    }

    /**
     * The static accessors from here on take the activity as an argument and return or assign its
     * private fields directly; each setter returns the value it assigned.
     */
    public static String getLogoPath(InputPersonalInitActivity a) {
        return a.logoPath;
    }

    public static EditText getNameEdit(InputPersonalInitActivity a) {
        return a.nameEdit;
    }

    public static ResumeInfoBean getPersonalInfo(InputPersonalInitActivity a) {
        return a.personalInfo;
    }

    public static WaittingWorkResp getWaittingWorkResp(InputPersonalInitActivity a) {
        return a.waittingWorkResp;
    }

    public static WaittingWorkResp setWaittingWorkResp(InputPersonalInitActivity a, WaittingWorkResp v) {
        return a.waittingWorkResp = v;
    }

    public static String setExpectedJob(InputPersonalInitActivity a, String v) {
        return a.expectedJob = v;
    }

    public static String getExpectedJob(InputPersonalInitActivity a) {
        return a.expectedJob;
    }

    public static TextView getExpectedJobText(InputPersonalInitActivity a) {
        return a.expectedJobText;
    }

    public static View getSubmitButton(InputPersonalInitActivity a) {
        return a.submitButton;
    }

    public static MyFragmentResp getUserInfo(InputPersonalInitActivity a) {
        return a.userInfo;
    }

    /**
     * Read from the edit box and trimmed on every call, so it gives an empty string when the box
     * is blank or holds only spaces.
     */
    public static String getTreatmentMin(InputPersonalInitActivity a) {
        return a.treatmentMinEdit.getText().toString().trim();
    }

    public static String getTreatmentMax(InputPersonalInitActivity a) {
        return a.treatmentMaxEdit.getText().toString().trim();
    }

    public static String getWorkJob(InputPersonalInitActivity a) {
        return a.workJob;
    }

    public static String getPresentProvinceId(InputPersonalInitActivity a) {
        return a.presentProvinceId;
    }

    public static String getPresentCityId(InputPersonalInitActivity a) {
        return a.presentCityId;
    }

    public static String getWorktype(InputPersonalInitActivity a) {
        return a.worktype;
    }

    public static String getExpectedJobId(InputPersonalInitActivity a) {
        return a.expectedJobId;
    }

    public static String getExpectedJobIndexId(InputPersonalInitActivity a) {
        return a.expectedJobIndexId;
    }

    public static String getWorkJobId(InputPersonalInitActivity a) {
        return a.workJobId;
    }

    public static String getWorkJobIndexId(InputPersonalInitActivity a) {
        return a.workJobIndexId;
    }

    public static Handler getSubmitHandler(InputPersonalInitActivity a) {
        return a.submitHandler;
    }

    public static Handler getTimeoutHandler(InputPersonalInitActivity a) {
        return a.timeoutHandler;
    }

    public static Handler getWaittingWorkHandler(InputPersonalInitActivity a) {
        return a.waittingWorkHandler;
    }

    public static Dialog getAddressDialog(InputPersonalInitActivity a) {
        return a.addressDialog;
    }

    /** The dialog here always picks the present address. */
    public static int getAddressType(InputPersonalInitActivity a) {
        return 1;
    }

    public static ListView getProvinceListView(InputPersonalInitActivity a) {
        return a.provinceListView;
    }

    public static ListView getCityListView(InputPersonalInitActivity a) {
        return a.cityListView;
    }

    public static AnimationController getSlideAnimator(InputPersonalInitActivity a) {
        return a.slideAnimator;
    }

    public static TextView getPresentAddressView(InputPersonalInitActivity a) {
        return a.presentAddressView;
    }

    /**
     * The activity argument is not used; the view gets the text and then the colour.
     */
    public static void setColoredText(InputPersonalInitActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public static String getProvinceId(InputPersonalInitActivity a) {
        return a.provinceId;
    }

    public static String getProvinceName(InputPersonalInitActivity a) {
        return a.provinceName;
    }

    public static String getCityId(InputPersonalInitActivity a) {
        return a.cityId;
    }

    public static String setCityId(InputPersonalInitActivity a, String v) {
        return a.cityId = v;
    }

    public static String getCityName(InputPersonalInitActivity a) {
        return a.cityName;
    }

    public static String setCityName(InputPersonalInitActivity a, String v) {
        return a.cityName = v;
    }

    public static String setPresentProvinceId(InputPersonalInitActivity a, String v) {
        return a.presentProvinceId = v;
    }

    public static String setPresentCityId(InputPersonalInitActivity a, String v) {
        return a.presentCityId = v;
    }

    public static List<AddressItemBean> getProvinceList(InputPersonalInitActivity a) {
        return a.provinceList;
    }

    public static List<AddressItemBean> setProvinceList(InputPersonalInitActivity a, List<AddressItemBean> v) {
        return a.provinceList = v;
    }

    public static AddressResp getProvinceResp(InputPersonalInitActivity a) {
        return a.provinceResp;
    }

    public static AddressResp setProvinceResp(InputPersonalInitActivity a, AddressResp v) {
        return a.provinceResp = v;
    }
}
