/*
 * A form for one work experience: company, position, start and end month, salary range and
 * description, filled from the passed item when editing. init hands the date texts, the salary
 * text and the save button to listener classes. Those classes read and write the private form
 * state through the static accessors below, and saveHandler takes the answer of the save.
 * postFinish and submitLocked are flags kept here for those listeners, and the picked years and
 * months are held as ints beside their display texts.
 */
package dy.job;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.adapter.CategoryAdapter;
import dy.bean.BaseBean;
import dy.bean.CategoryItemBean;
import dy.bean.WorkExperienceListItem;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelDialogListener2;
import unnamed.CategoryPickListener;
import unnamed.DismissDialogListener2;
import unnamed.EndDateClickListener;
import unnamed.SaveExperienceClickListener;
import unnamed.StartDateClickListener;

/** Adds or edits one work experience ("workExperienceListItem" in the "bundle" extra when editing). */
public class ExperienceDetailActivity extends BaseActivity {

    public EditText contentEdit;
    private EditText companyNameEdit;
    private EditText titleText;
    private TextView salaryText;
    private TextView startTimeText;
    private TextView endTimeText;
    /**
     * These are set only when a date is confirmed in showDatePicker or through the setters below.
     * An item loaded for editing fills the texts but leaves these at 0.
     */
    private int startYear, startMonth, endYear, endMonth;
    private String positionId;
    private String indexId;
    private WorkExperienceListItem experienceItem;
    /**
     * Starts true and is set back to true by every save answer, success or not, so a failed save
     * does not block the next attempt.
     */
    private boolean postFinish = true;
    private boolean submitLocked;

    /** Answer of the save: closes with result 51, or shows the error and allows another try. */
    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            // Reset before the outcome is checked, so both branches leave the form ready for
            // another submit.
            postFinish = true;
            if (bean != null && bean.success == 1) {
                // Result code 51 is the value ExperienceListActivity checks before it reloads its
                // list.
                setResult(51);
                finish();
            } else {
                // A null answer gets the fixed network error text; otherwise the server's error
                // field is shown.
                MentionUtil.showToast(ExperienceDetailActivity.this, bean == null ? "网络错误，请稍后再试" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_experience_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("工作经历");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        companyNameEdit = (EditText) findViewById(R.id.company_name_edit);
        titleText = (EditText) findViewById(R.id.position_title_edit);
        salaryText = (TextView) findViewById(R.id.salary_text);
        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        // resume_id goes into the shared request map only when the extra exists, so later requests
        // from this screen carry it.
        if (getIntent().getStringExtra("resumeid") != null) {
            map.put("resume_id", getIntent().getStringExtra("resumeid"));
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle means editing: the item is kept in experienceItem and its text fields are
        // copied into the form. Without a bundle every field starts empty and experienceItem stays
        // null.
        if (bundle != null) {
            experienceItem = (WorkExperienceListItem) bundle.getSerializable("workExperienceListItem");
            companyNameEdit.setText(experienceItem.company_name);
            titleText.setText(experienceItem.title);
            startTimeText.setText(experienceItem.start_time);
            endTimeText.setText(experienceItem.end_time);
            salaryText.setText(experienceItem.treatment);
            contentEdit.setText(experienceItem.content);
        }
        startTimeText.setOnClickListener(new StartDateClickListener(this));
        endTimeText.setOnClickListener(new EndDateClickListener(this));
        salaryText.setOnClickListener(v -> showSalaryDialog());
        findViewById(R.id.save_btn).setOnClickListener(new SaveExperienceClickListener(this));
    }

    /**
     * Builds a five-entry picker. Each entry's id is its index as a string, "0" to "4", and its
     * label is the range text, so "3000-5000" has id "2". The pick and close listeners get the
     * dialog so they can act on it.
     */
    private void showSalaryDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_resume_category);
        List<CategoryItemBean> items = new ArrayList<CategoryItemBean>();
        String[] salaries = {"2000以下", "2000-3000", "3000-5000", "5000-8000", "8000以上"};
        for (int i = 0; i < salaries.length; i++) {
            items.add(new CategoryItemBean(8, "" + i, salaries[i]));
        }
        ((ListView) dialog.findViewById(R.id.category_list)).setAdapter(new CategoryAdapter(this, items, new CategoryPickListener(this, dialog)));
        dialog.findViewById(R.id.category_close).setOnClickListener(new DismissDialogListener2(this, dialog));
        dialog.show();
    }

    /** Date wheel dialog; type 29 picks the start (入职) date, 30 the end (离职) date. */
    public static void showDatePicker(final ExperienceDetailActivity a, final int type, int minYear, int maxYear, int year, int month, String title) {
        // The dialog opens at the given year and month within minYear to maxYear. The confirm
        // handler parses the dialog's two texts, not the wheel positions, so the wheel listeners
        // below must keep those texts in step.
        final DateWheelDialog d = new DateWheelDialog(a, title, minYear, maxYear, year, month);
        d.confirm.setOnClickListener(v -> {
            int y = Integer.parseInt(d.yearText.getText().toString());
            int m = Integer.parseInt(d.monthText.getText().toString());
            String text = y + a.getString(R.string.text1284) + m + a.getString(R.string.text1183);
            // Any type other than 29 is treated as the end date.
            if (type == 29) {
                a.startYear = y;
                a.startMonth = m;
                a.startTimeText.setText(text);
            } else {
                a.endYear = y;
                a.endMonth = m;
                a.endTimeText.setText(text);
            }
            // Only confirm stores a date; the cancel and close buttons just cancel the dialog and
            // leave the stored values untouched.
            d.dialog.cancel();
        });
        d.cancel.setOnClickListener(new CancelDialogListener2(a, d.dialog));
        d.close.setOnClickListener(new CancelDialogListener2(a, d.dialog));
        // The year wheel reports an index, so minYear is added: with minYear 1990, index 5 shows
        // 1995.
        d.yearWheel.addChangingListener((w, o, n) -> d.yearText.setText(n + minYear + ""));
        // Month indexes start at 0, so index 0 shows 1 and index 11 shows 12.
        d.monthWheel.addChangingListener((w, o, n) -> d.monthText.setText(n + 1 + ""));
        d.dialog.show();
    }

    /**
     * Sets both the text and the colour of a chosen field; the activity argument is not used.
     */
    public static void setSelectedText(ExperienceDetailActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    /**
     * These static accessors give the listener classes the private views and state; each one reads
     * or writes the field of the activity it is given.
     */
    public static EditText getCompanyNameEdit(ExperienceDetailActivity a) {
        return a.companyNameEdit;
    }

    public static WorkExperienceListItem getExperienceItem(ExperienceDetailActivity a) {
        return a.experienceItem;
    }

    /** The date entered the company is the start date. */
    public static TextView getInCompanyDateText(ExperienceDetailActivity a) {
        return a.startTimeText;
    }

    /**
     * Returns the same view as getInCompanyDateText.
     */
    public static TextView getStartTimeText(ExperienceDetailActivity a) {
        return a.startTimeText;
    }

    public static TextView getEndTimeText(ExperienceDetailActivity a) {
        return a.endTimeText;
    }

    public static TextView getSalaryText(ExperienceDetailActivity a) {
        return a.salaryText;
    }

    public static EditText getTitleText(ExperienceDetailActivity a) {
        return a.titleText;
    }

    public static String getIndexId(ExperienceDetailActivity a) {
        return a.indexId;
    }

    public static String getPositionId(ExperienceDetailActivity a) {
        return a.positionId;
    }

    /**
     * The save listener can pass this handler to the request, so the answer comes back to
     * saveHandler above.
     */
    public static Handler getSaveHandler(ExperienceDetailActivity a) {
        return a.saveHandler;
    }

    public static int getStartYear(ExperienceDetailActivity a) {
        return a.startYear;
    }

    /**
     * Each setter returns the value it stored, as an assignment expression does.
     */
    public static int setStartYear(ExperienceDetailActivity a, int v) {
        return a.startYear = v;
    }

    public static int getStartMonth(ExperienceDetailActivity a) {
        return a.startMonth;
    }

    public static int setStartMonth(ExperienceDetailActivity a, int v) {
        return a.startMonth = v;
    }

    public static int getEndYear(ExperienceDetailActivity a) {
        return a.endYear;
    }

    public static int setEndYear(ExperienceDetailActivity a, int v) {
        return a.endYear = v;
    }

    public static int getEndMonth(ExperienceDetailActivity a) {
        return a.endMonth;
    }

    public static int setEndMonth(ExperienceDetailActivity a, int v) {
        return a.endMonth = v;
    }

    /**
     * Reads the flag that saveHandler sets back to true on every answer.
     */
    public static boolean isPostFinish(ExperienceDetailActivity a) {
        return a.postFinish;
    }

    public static boolean setPostFinish(ExperienceDetailActivity a, boolean v) {
        return a.postFinish = v;
    }

    public static boolean isSubmitLocked(ExperienceDetailActivity a) {
        return a.submitLocked;
    }

    /**
     * submitLocked is read and written only through these two accessors in this class.
     */
    public static boolean setSubmitLocked(ExperienceDetailActivity a, boolean v) {
        return a.submitLocked = v;
    }
}
