/*
 * Shows the personal fields of a resume passed in as a serialized ResumeInfoBean, and lets each
 * field be changed. Name and phone come back from other screens through onActivityResult. Birthday
 * comes from a year/month wheel dialog, and the other fields come from list dialogs or external
 * click listeners. Every edit goes into the one resume object; savePersonalInfo copies it field by
 * field into the shared request map and posts it, and PersonalInfoSaveHandler reads the answer.
 * External listeners reach the row views, choice lists and resume through the static accessors.
 */
package dy.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.adapter.CategoryAdapter;
import dy.bean.BaseBean;
import dy.bean.CategoryItemBean;
import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CategorySelectListener;
import unnamed.DialogCancelClickListener4;
import unnamed.DialogCancelListener3;
import unnamed.PhoneEditClickListener;
import unnamed.EducationLevelClickListener;
import unnamed.LanguageClickListener;
import unnamed.NameEditClickListener;
import unnamed.PersonalInfoSaveHandler;
import unnamed.PersonalInfoSubmitClickListener;
import unnamed.PersonalInfoWheelListener;
import unnamed.WorkExperienceClickListener3;

/** Edits the resume's personal info ("resumeInfo" extra): name and phone on their own screens, the rest picked from lists; a save closes with 103. */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * The working copy of the resume. Edits are written here, and the save request is built only
     * from its fields, not from the text views.
     */
    private ResumeInfoBean resume;
    private TextView nameText, phoneText, birthdayText, genderText, maritalText, degreeText, cityText, experienceText, languageText;
    private final List<CategoryItemBean> languageList = new ArrayList<CategoryItemBean>();
    private final Handler saveHandler = new PersonalInfoSaveHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    public void init() {
        resume = (ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");
        // With no extra, an empty bean is used instead, so resume itself is never null later on.
        if (resume == null) {
            resume = new ResumeInfoBean();
        }
        ((TextView) findViewById(R.id.title_name_new)).setText("个人信息");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        nameText = (TextView) findViewById(R.id.name_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        phoneText.setOnClickListener(new PhoneEditClickListener(this));
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        genderText = (TextView) findViewById(R.id.gender_text);
        maritalText = (TextView) findViewById(R.id.marital_text);
        degreeText = (TextView) findViewById(R.id.degree_text);
        cityText = (TextView) findViewById(R.id.city_text);
        experienceText = (TextView) findViewById(R.id.experience_text);
        languageText = (TextView) findViewById(R.id.language_text);
        nameText.setText(resume.full_name);
        phoneText.setText(resume.phone);
        birthdayText.setText(resume.birthday);
        genderText.setText(resume.gender);
        maritalText.setText(resume.marital_status);
        degreeText.setText(resume.highest_degree);
        cityText.setText(resume.city);
        // Work experience is shown as formatted by InputPersonalInfoActivity.experience, not as a
        // raw field.
        experienceText.setText(InputPersonalInfoActivity.experience(resume));
        languageText.setText(resume.language);
        String[] languages = {"英语", "日语", "韩语", "法语", "德语", "其他"};
        // Language choices get type 10 and the ids "0" to "5", which are their positions in the
        // array.
        for (int i = 0; i < languages.length; i++) {
            languageList.add(new CategoryItemBean(10, "" + i, languages[i]));
        }
        nameText.setOnClickListener(new NameEditClickListener(this));
        degreeText.setOnClickListener(new EducationLevelClickListener(this));
        experienceText.setOnClickListener(new WorkExperienceClickListener3(this));
        languageText.setOnClickListener(new LanguageClickListener(this));
        // The gender, marital status and city lists use types 0, 3 and 6. The id of each choice is
        // its position.
        genderText.setOnClickListener(v -> showCategoryDialog(this, choices(0, "男", "女"), "性别"));
        maritalText.setOnClickListener(v -> showCategoryDialog(this, choices(3, "未婚", "已婚"), "婚姻状况"));
        cityText.setOnClickListener(v -> showCategoryDialog(this, choices(6, "北京", "上海", "广州", "深圳", "杭州"), "所在城市"));
        birthdayText.setOnClickListener(v -> showBirthday());
        findViewById(R.id.save_btn).setOnClickListener(new PersonalInfoSubmitClickListener(this));
    }

    /**
     * Numbers the choices by position as strings. For example, choices(3, "未婚", "已婚") gives ids
     * "0" and "1", both with type 3.
     */
    private static List<CategoryItemBean> choices(int type, String... names) {
        List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
        for (int i = 0; i < names.length; i++) {
            list.add(new CategoryItemBean(type, "" + i, names[i]));
        }
        return list;
    }

    private void showBirthday() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Passes 1950 and the current year, then 1990 and 1. The listeners below turn wheel
        // indexes back into values.
        final DateWheelDialog d = new DateWheelDialog(this, "出生年月", 1950, thisYear, 1990, 1);
        d.yearWheel.addChangingListener(new PersonalInfoWheelListener(this));
        // Year wheel index n stands for the year 1950 + n, so index 40 shows 1990. n + 1950 is
        // summed as numbers first and only then turned into text.
        d.yearWheel.addChangingListener((w, o, n) -> d.yearText.setText(n + 1950 + ""));
        // Month wheel indexes start at zero, so index 0 shows 1.
        d.monthWheel.addChangingListener((w, o, n) -> d.monthText.setText(n + 1 + ""));
        d.confirm.setOnClickListener(v -> {
            // The birthday is the year, a hyphen and the month, with no zero padding, for example
            // 1990-3.
            resume.birthday = d.yearText.getText() + "-" + d.monthText.getText();
            // Age counts calendar years only: this year minus the picked year, with the month
            // ignored.
            resume.age = "" + (thisYear - Integer.parseInt(d.yearText.getText().toString()));
            birthdayText.setText(resume.birthday);
            d.dialog.cancel();
        });
        d.cancel.setOnClickListener(new DialogCancelListener3(this, d.dialog));
        d.close.setOnClickListener(new DialogCancelListener3(this, d.dialog));
        d.dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == 20 && data != null) {
            // the name screen answers with from "full_name"; the phone screen shares the request code
            if ("full_name".equals(data.getStringExtra("from"))) {
                resume.full_name = data.getStringExtra("name");
                nameText.setText(resume.full_name);
            } else {
                // Any other "from" value, or none at all, is taken as the phone screen's reply.
                // Both replies use the "name" extra.
                resume.phone = data.getStringExtra("name");
                phoneText.setText(resume.phone);
            }
        }
    }

    /**
     * Writes a picked value and its text color onto the given row.
     */
    public static void setSelectedText(PersonalInfoActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    /** A list dialog of the choices; a pick goes to CategorySelectListener. */
    public static void showCategoryDialog(PersonalInfoActivity a, List<CategoryItemBean> list, String title) {
        Dialog dialog = categoryDialog(a, list, title);
        // The gender, marital and city dialogs close through DialogCancelClickListener4, while
        // showLanguageDialog uses DialogCancelListener3. Otherwise the two methods build the same
        // dialog.
        dialog.findViewById(R.id.category_close).setOnClickListener(new DialogCancelClickListener4(a, dialog));
        dialog.show();
    }

    public static void showLanguageDialog(PersonalInfoActivity a, List<CategoryItemBean> list, String title) {
        Dialog dialog = categoryDialog(a, list, title);
        dialog.findViewById(R.id.category_close).setOnClickListener(new DialogCancelListener3(a, dialog));
        dialog.show();
    }

    /**
     * Builds the dialog but does not show it, so each caller can attach its own close listener
     * first. The pick listener is handed the same dialog.
     */
    private static Dialog categoryDialog(PersonalInfoActivity a, List<CategoryItemBean> list, String title) {
        Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_resume_category);
        ((TextView) dialog.findViewById(R.id.category_title)).setText(title);
        ((ListView) dialog.findViewById(R.id.category_list)).setAdapter(new CategoryAdapter(a, list, new CategorySelectListener(a, dialog)));
        return dialog;
    }

    public static String getResumeId(PersonalInfoActivity a) {
        return a.resume.resume_id;
    }

    public static ResumeInfoBean getResume(PersonalInfoActivity a) {
        return a.resume;
    }

    public static TextView getNameText(PersonalInfoActivity a) {
        return a.nameText;
    }

    /** Posts the edited personal info; PersonalInfoSaveHandler reads the answer. */
    public static void savePersonalInfo(PersonalInfoActivity a) {
        // A null or whitespace-only name stops the save with a toast. No other field is checked.
        if (a.resume.full_name == null || a.resume.full_name.trim().isEmpty()) {
            MentionUtil.showToast(a, "请填写姓名");
            return;
        }
        // Every field is sent each time, changed or not, using the values held in resume.
        a.map.put("resume_id", a.resume.resume_id);
        a.map.put("full_name", a.resume.full_name);
        a.map.put("phone", a.resume.phone);
        a.map.put("birthday", a.resume.birthday);
        a.map.put("age", a.resume.age);
        a.map.put("gender", a.resume.gender);
        a.map.put("marital_status", a.resume.marital_status);
        a.map.put("highest_degree", a.resume.highest_degree);
        a.map.put("city", a.resume.city);
        // The three work-experience values are never set in this class. They carry whatever the
        // passed bean held or other code wrote into it.
        a.map.put("work_experience_type", a.resume.work_experience_type);
        a.map.put("work_experience_min", a.resume.work_experience_min);
        a.map.put("work_experience_max", a.resume.work_experience_max);
        a.map.put("language", a.resume.language);
        CommonController.getInstance().post("https://api.server.example/User/updateResume", a.map, a, a.saveHandler, BaseBean.class);
    }

    /**
     * Returns the language choices built in init: the list object itself, not a copy.
     */
    public static List<CategoryItemBean> getLanguageList(PersonalInfoActivity a) {
        return a.languageList;
    }

    public static TextView getPhoneText(PersonalInfoActivity a) {
        return a.phoneText;
    }

    public static TextView getGenderText(PersonalInfoActivity a) {
        return a.genderText;
    }

    public static TextView getMaritalText(PersonalInfoActivity a) {
        return a.maritalText;
    }

    public static TextView getDegreeText(PersonalInfoActivity a) {
        return a.degreeText;
    }

    public static TextView getCityText(PersonalInfoActivity a) {
        return a.cityText;
    }

    public static TextView getExperienceText(PersonalInfoActivity a) {
        return a.experienceText;
    }

    public static TextView getLanguageText(PersonalInfoActivity a) {
        return a.languageText;
    }
}
