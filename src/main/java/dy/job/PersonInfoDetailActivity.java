/*
 * Shows a one-field form for an education entry's school name, filled in from a serialized
 * EducationListItem when the launching intent carries one under "bundle". Back and save clicks go
 * to separate listener classes. Those listeners and PersonInfoDetailSaveHandler reach this
 * activity's private state only through the static accessors below.
 */
package dy.job;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.EducationListItem;

import unnamed.PersonInfoDetailCloseListener;
import unnamed.PersonInfoDetailSaveClickListener;
import unnamed.PersonInfoDetailSaveHandler;

/** Adds or edits one person info (education) entry: the school name ("educationlistItem" in the "bundle" extra when editing). */
public class PersonInfoDetailActivity extends BaseActivity {

    private EditText schoolNameEdit;
    private View saveButton;
    private EducationListItem educationItem;
    /**
     * This class never reads postFinish (which starts true) or submitLocked (which starts false).
     * Their meaning comes from the callers of the accessors.
     */
    private boolean postFinish = true;
    private boolean submitLocked;
    /**
     * Built along with the activity, so it already exists when a save is posted.
     */
    private final Handler saveHandler = new PersonInfoDetailSaveHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_person_info_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("教育经历");
        findViewById(R.id.back_imageView).setOnClickListener(new PersonInfoDetailCloseListener(this));
        schoolNameEdit = (EditText) findViewById(R.id.school_name_edit);
        saveButton = findViewById(R.id.save_btn);
        // resume_id is added to the shared request map only when the extra is present.
        if (getIntent().getStringExtra("resumeid") != null) {
            map.put("resume_id", getIntent().getStringExtra("resumeid"));
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Kept for the save path, which reads it through getEducationItem. When the screen
            // adds a new entry and there is no bundle, it stays null.
            educationItem = (EducationListItem) bundle.getSerializable("educationlistItem");
            schoolNameEdit.setText(educationItem.school_name);
        }
        saveButton.setOnClickListener(new PersonInfoDetailSaveClickListener(this));
    }

    public static View getSaveButton(PersonInfoDetailActivity a) {
        return a.saveButton;
    }

    public static boolean setPostFinish(PersonInfoDetailActivity a, boolean v) {
        return a.postFinish = v;
    }

    public static boolean isPostFinish(PersonInfoDetailActivity a) {
        return a.postFinish;
    }

    public static boolean setSubmitLocked(PersonInfoDetailActivity a, boolean v) {
        return a.submitLocked = v;
    }

    public static boolean isSubmitLocked(PersonInfoDetailActivity a) {
        return a.submitLocked;
    }

    public static EditText getSchoolNameEdit(PersonInfoDetailActivity a) {
        return a.schoolNameEdit;
    }

    public static EducationListItem getEducationItem(PersonInfoDetailActivity a) {
        return a.educationItem;
    }

    public static Handler getSaveHandler(PersonInfoDetailActivity a) {
        return a.saveHandler;
    }
}
