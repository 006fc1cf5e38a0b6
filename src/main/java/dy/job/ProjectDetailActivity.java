/*
 * Edits one project entry. When editing, init fills the form from the bundled entry, puts
 * resume_id and the title into the request map, and wires the time fields, description and save
 * button to listeners built around this activity. Dates are picked in showDateDialog, whose
 * confirm listener gets the type that says which field it fills. onActivityResult brings the
 * description back. The static getters and setters expose the form views, the picked years and
 * months, the save handler and the click, scroll and submit flags to code outside the class.
 */
package dy.job;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.EducationListItem;

import java.util.Calendar;

import unnamed.CancelDialogListener3;
import unnamed.CloseDialogListener;
import unnamed.DatePickerChangedListener;
import unnamed.EducationSaveClickListener;
import unnamed.EmptyWheelChangedListener2;
import unnamed.EndTimeClickListener;
import unnamed.FinishClickListener7;
import unnamed.ProjectIntroClickListener;
import unnamed.ProjectSaveHandler;
import unnamed.ProjectTimeConfirmListener;
import unnamed.StartTimeClickListener;
import unnamed.WheelItemClickListener3;
import unnamed.WheelScrollListener3;

/** Adds or edits one project ("educationlistItem" in the "bundle" extra when editing). */
public class ProjectDetailActivity extends BaseActivity {

    private EditText schoolNameEdit;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView saveButton;
    /**
     * The picked dates, zero until set through the static setters. Start and end are kept as
     * separate year and month values.
     */
    private int startYear, startMonth, endYear, endMonth;
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives values from 1 to 12. In March the value is
     * 3.
     */
    private final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private EducationListItem educationInfo;
    /**
     * clicked and scrolling are plain flags read and written only through the static accessors.
     * submitEnabled starts as true, and timeChanged has a setter but no getter.
     */
    private boolean clicked;
    private boolean scrolling;
    private boolean submitEnabled = true;
    private boolean timeChanged;
    /**
     * Built once with this activity and handed out through getSaveHandler.
     */
    private final Handler saveHandler = new ProjectSaveHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_project_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("项目经验");
        findViewById(R.id.back_imageView).setOnClickListener(new FinishClickListener7(this));
        schoolNameEdit = (EditText) findViewById(R.id.project_name_edit);
        startTimeView = (TextView) findViewById(R.id.start_time_text);
        endTimeView = (TextView) findViewById(R.id.end_time_text);
        saveButton = (TextView) findViewById(R.id.save_btn);
        // resume_id is put into the map only when the intent carries "resumeid".
        if (getIntent().getStringExtra("resumeid") != null) {
            map.put("resume_id", getIntent().getStringExtra("resumeid"));
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // A bundle means an existing entry is being edited. It must hold "educationlistItem",
            // because its fields are read right away. The project name is kept in school_name and
            // shown in schoolNameEdit.
            educationInfo = (EducationListItem) bundle.getSerializable("educationlistItem");
            schoolNameEdit.setText(educationInfo.school_name);
            startTimeView.setText(educationInfo.start_time);
            endTimeView.setText(educationInfo.end_time);
            // An entry with an empty title leaves both the description view and the map's title
            // untouched.
            if (!TextUtils.isEmpty(educationInfo.title)) {
                showDescription(educationInfo.title);
            }
        }
        startTimeView.setOnClickListener(new StartTimeClickListener(this));
        endTimeView.setOnClickListener(new EndTimeClickListener(this));
        findViewById(R.id.project_intro).setOnClickListener(new ProjectIntroClickListener(this));
        saveButton.setOnClickListener(new EducationSaveClickListener(this));
    }

    /** The description comes back from CommonIntrduceActivity ("selfIntroduce") and is saved as the entry's title. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only RESULT_OK together with non-null data replaces the
        // description.
        if (resultCode == RESULT_OK && data != null) {
            showDescription(data.getStringExtra("selfIntroduce"));
        }
    }

    private void showDescription(String text) {
        // Keeps the map's title in step with the text shown, so anything that later posts map
        // sends the description the user sees.
        map.put("title", text);
        ((TextView) findViewById(R.id.project_intro)).setText(text);
    }

    /** Date wheel dialog; type 29 picks the start date, 30 the end date. */
    public static void showDateDialog(ProjectDetailActivity a, int type, int minYear, int maxYear, int year, int month, String title) {
        // minYear and maxYear bound the year wheel, and year and month preset the wheels.
        // DateWheelDialog supplies the two wheels, their text views and the three buttons.
        DateWheelDialog d = new DateWheelDialog(a, title, minYear, maxYear, year, month);
        // Both wheels get change and scroll listeners built from the same arguments, so turning
        // either wheel hands both wheels, minYear and both labels to the listener. The month wheel
        // also gets one extra change listener.
        d.yearWheel.addChangingListener(new DatePickerChangedListener(a, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addChangingListener(new DatePickerChangedListener(a, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addChangingListener(new EmptyWheelChangedListener2(a));
        d.yearWheel.addScrollingListener(new WheelScrollListener3(a, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.monthWheel.addScrollingListener(new WheelScrollListener3(a, d.yearWheel, minYear, d.monthWheel, d.yearText, d.monthText));
        d.yearWheel.addClickingListener(new WheelItemClickListener3(a));
        d.monthWheel.addClickingListener(new WheelItemClickListener3(a));
        // Only the confirm listener gets type, so it alone decides which of the two dates the
        // picked year and month go to. Cancel and close each get the dialog.
        d.confirm.setOnClickListener(new ProjectTimeConfirmListener(a, d.yearText, d.monthText, type, d.dialog));
        d.cancel.setOnClickListener(new CancelDialogListener3(a, d.dialog));
        d.close.setOnClickListener(new CloseDialogListener(a, d.dialog));
        d.dialog.show();
    }

    /**
     * The activity argument is not used. The text and colour are set on view directly.
     */
    public static void setTimeText(ProjectDetailActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public static int getCurrentYear(ProjectDetailActivity a) {
        return a.currentYear;
    }

    public static int getCurrentMonth(ProjectDetailActivity a) {
        return a.currentMonth;
    }

    public static EducationListItem getEducationInfo(ProjectDetailActivity a) {
        return a.educationInfo;
    }

    public static TextView getStartTimeText(ProjectDetailActivity a) {
        return a.startTimeView;
    }

    /**
     * Returns the same view as getStartTimeText. getEndTimeView likewise matches getEndTimeText.
     */
    public static TextView getStartTimeView(ProjectDetailActivity a) {
        return a.startTimeView;
    }

    public static TextView getEndTimeText(ProjectDetailActivity a) {
        return a.endTimeView;
    }

    public static TextView getEndTimeView(ProjectDetailActivity a) {
        return a.endTimeView;
    }

    public static TextView getSaveButton(ProjectDetailActivity a) {
        return a.saveButton;
    }

    public static Handler getSaveHandler(ProjectDetailActivity a) {
        return a.saveHandler;
    }

    public static EditText getSchoolNameEdit(ProjectDetailActivity a) {
        return a.schoolNameEdit;
    }

    public static int getStartYear(ProjectDetailActivity a) {
        return a.startYear;
    }

    public static int setStartYear(ProjectDetailActivity a, int v) {
        return a.startYear = v;
    }

    public static int getStartMonth(ProjectDetailActivity a) {
        return a.startMonth;
    }

    public static int setStartMonth(ProjectDetailActivity a, int v) {
        return a.startMonth = v;
    }

    public static int getEndYear(ProjectDetailActivity a) {
        return a.endYear;
    }

    public static int setEndYear(ProjectDetailActivity a, int v) {
        return a.endYear = v;
    }

    public static int getEndMonth(ProjectDetailActivity a) {
        return a.endMonth;
    }

    public static int setEndMonth(ProjectDetailActivity a, int v) {
        return a.endMonth = v;
    }

    public static boolean isClicked(ProjectDetailActivity a) {
        return a.clicked;
    }

    public static boolean setClicked(ProjectDetailActivity a, boolean v) {
        return a.clicked = v;
    }

    public static boolean isScrolling(ProjectDetailActivity a) {
        return a.scrolling;
    }

    public static boolean setScrolling(ProjectDetailActivity a, boolean v) {
        return a.scrolling = v;
    }

    public static boolean isSubmitEnabled(ProjectDetailActivity a) {
        return a.submitEnabled;
    }

    public static boolean setSubmitEnabled(ProjectDetailActivity a, boolean v) {
        return a.submitEnabled = v;
    }

    public static boolean setTimeChanged(ProjectDetailActivity a, boolean v) {
        return a.timeChanged = v;
    }
}
