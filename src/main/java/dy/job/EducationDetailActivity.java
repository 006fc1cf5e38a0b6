/*
 * Edits one education entry of a resume and posts it to the server. init fills the fields from a
 * passed entry when there is one. The two date labels open a DateWheelDialog whose helper-class
 * listeners read and write this activity's dates, flags and views through the static accessors.
 * save checks the fields, closes the saving gate and posts; UploadResultHandler2 receives the
 * reply.
 */
package dy.job;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.EducationListItem;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.Calendar;

import unnamed.BackClickListener6;
import unnamed.CancelDialogClickListener2;
import unnamed.CloseDialogClickListener;
import unnamed.EducationWheelChangedListener;
import unnamed.NoOpWheelChangedListener;
import unnamed.SaveEducationTimeClickListener;
import unnamed.UploadResultHandler2;
import unnamed.WheelItemClickListener2;
import unnamed.WheelScrollListener2;

/** Adds or edits one education entry: school, major, entry and graduation dates. */
public class EducationDetailActivity extends BaseActivity {

    private EditText schoolEdit;
    private EditText majorEdit;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView saveButton;
    /**
     * Dates picked on this screen. A year of 0 means none was picked here, and the picker then
     * opens on a default date.
     */
    private int startYear, startMonth, endYear, endMonth;
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so one is added to give months 1 to 12.
     */
    private final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private EducationListItem educationItem;
    /**
     * A gate for save: true means a post may start. save sets it to false, so repeated taps send a
     * single request until something sets it back through setSaving.
     */
    private boolean saving = true;
    private boolean scrolling;
    private boolean updatingWheel;
    private final Handler saveHandler = new UploadResultHandler2(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_education_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("教育经历");
        findViewById(R.id.back_imageView).setOnClickListener(new BackClickListener6(this));
        schoolEdit = (EditText) findViewById(R.id.school_name_edit);
        majorEdit = (EditText) findViewById(R.id.major_edit);
        startTimeView = (TextView) findViewById(R.id.start_time_text);
        endTimeView = (TextView) findViewById(R.id.end_time_text);
        saveButton = (TextView) findViewById(R.id.save_btn);
        // resume_id is sent only when the caller passed resumeid.
        if (getIntent().getStringExtra("resumeid") != null) {
            map.put("resume_id", getIntent().getStringExtra("resumeid"));
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // An entry in the bundle means edit mode. Its education_id is sent on save so that entry
        // is updated, and its stored strings fill the fields as they are.
        if (bundle != null) {
            educationItem = (EducationListItem) bundle.getSerializable("educationlistItem");
            schoolEdit.setText(educationItem.school_name);
            majorEdit.setText(educationItem.title);
            startTimeView.setText(educationItem.start_time);
            endTimeView.setText(educationItem.end_time);
        }
        // Type 29 marks the entry date and 30 the graduation date. With no picked year, the wheels
        // open on year 2008 month 9 and year 2012 month 6 respectively.
        startTimeView.setOnClickListener(v -> showDatePicker(29, startYear == 0 ? 2008 : startYear, startYear == 0 ? 9 : startMonth, "入学时间"));
        endTimeView.setOnClickListener(v -> showDatePicker(30, endYear == 0 ? 2012 : endYear, endYear == 0 ? 6 : endMonth, "毕业时间"));
        saveButton.setOnClickListener(v -> save());
    }

    private void showDatePicker(int type, int year, int month, String title) {
        // Years run from 1960 to the current year, so DateWheelDialog cuts a later starting year
        // down to the current one.
        int minYear = 1960;
        DateWheelDialog d = new DateWheelDialog(this, title, minYear, currentYear, year, month);
        // Both wheels' changing and scrolling listeners get the same wheels, minYear and labels,
        // so moving either wheel can update both labels.
        d.yearWheel.addChangingListener(new EducationWheelChangedListener(this, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addChangingListener(new EducationWheelChangedListener(this, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addChangingListener(new NoOpWheelChangedListener(this));
        d.yearWheel.addScrollingListener(new WheelScrollListener2(this, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addScrollingListener(new WheelScrollListener2(this, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.yearWheel.addClickingListener(new WheelItemClickListener2(this));
        d.monthWheel.addClickingListener(new WheelItemClickListener2(this));
        // The confirm listener is told the type, so one dialog serves both dates.
        d.confirm.setOnClickListener(new SaveEducationTimeClickListener(this, d.yearText, d.monthText, type, d.dialog));
        d.cancel.setOnClickListener(new CancelDialogClickListener2(this, d.dialog));
        d.close.setOnClickListener(new CloseDialogClickListener(this, d.dialog));
        d.dialog.show();
    }

    private void save() {
        String school = schoolEdit.getText().toString().trim();
        // School and both dates are required. The major may be empty and is then sent as an empty
        // string.
        if (TextUtils.isEmpty(school)) {
            MentionUtil.showToast(this, getString(R.string.text1167));
        } else if (TextUtils.isEmpty(startTimeView.getText()) || TextUtils.isEmpty(endTimeView.getText())) {
            MentionUtil.showToast(this, getString(R.string.text1276));
        } else if (saving) {
            // The gate closes and the button is disabled before the post, so a double tap cannot
            // send twice.
            saving = false;
            saveButton.setEnabled(false);
            map.put("school_name", school);
            map.put("title", majorEdit.getText().toString().trim());
            map.put("start_time", startTimeView.getText().toString());
            map.put("end_time", endTimeView.getText().toString());
            if (educationItem != null) {
                map.put("education_id", educationItem.education_id);
            }
            CommonController.getInstance().post("http://api.service.example/User/updateEducationExperience", map, this, saveHandler, BaseBean.class);
        }
    }

    /**
     * Static helpers for the dialog listener classes, which get this activity and reach its state
     * only through these methods. The setters return the value they store.
     */
    public static void setTimeText(EducationDetailActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public static int getCurrentYear(EducationDetailActivity a) {
        return a.currentYear;
    }

    public static int getCurrentMonth(EducationDetailActivity a) {
        return a.currentMonth;
    }

    public static TextView getStartTimeView(EducationDetailActivity a) {
        return a.startTimeView;
    }

    public static TextView getEndTimeView(EducationDetailActivity a) {
        return a.endTimeView;
    }

    public static View getSaveButton(EducationDetailActivity a) {
        return a.saveButton;
    }

    public static boolean setSaving(EducationDetailActivity a, boolean v) {
        return a.saving = v;
    }

    public static boolean setScrolling(EducationDetailActivity a, boolean v) {
        return a.scrolling = v;
    }

    public static boolean isUpdatingWheel(EducationDetailActivity a) {
        return a.updatingWheel;
    }

    public static boolean setUpdatingWheel(EducationDetailActivity a, boolean v) {
        return a.updatingWheel = v;
    }

    public static int getStartYear(EducationDetailActivity a) {
        return a.startYear;
    }

    public static int setStartYear(EducationDetailActivity a, int v) {
        return a.startYear = v;
    }

    public static int getStartMonth(EducationDetailActivity a) {
        return a.startMonth;
    }

    public static int setStartMonth(EducationDetailActivity a, int v) {
        return a.startMonth = v;
    }

    public static int getEndYear(EducationDetailActivity a) {
        return a.endYear;
    }

    public static int setEndYear(EducationDetailActivity a, int v) {
        return a.endYear = v;
    }

    public static int getEndMonth(EducationDetailActivity a) {
        return a.endMonth;
    }

    public static int setEndMonth(EducationDetailActivity a, int v) {
        return a.endMonth = v;
    }
}
