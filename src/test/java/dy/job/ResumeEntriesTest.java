/*
 * Robolectric tests for the list and detail screens of a resume's entries (work experience,
 * education, projects and person info), run against the fake server under uid t1. Detail screens
 * check their fields locally with toasts, send the entry, and finish with result 51. The matching
 * list reloads once that result is handed back with receiveResult. The pickDate helper moves a
 * date wheel relative to where its dialog opens, so the years asserted come from those offsets.
 * Projects and person info entries live in the server's educations map, which is why those tests
 * seed, inspect or clear that map.
 */
package dy.job;

import static dy.job.ResumeTest.click;
import static dy.job.ResumeTest.row;
import static dy.job.ResumeTest.text;
import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing and deleting the resume's education, work experience, projects and person info entries. */
public class ResumeEntriesTest extends ServerTestBase {

    @Before
    public void signIn() {
        // Only the uid is set here; each test seeds the server data it needs.
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
    }

    private Map<String, Object> entry(Object... kv) {
        // A mutable copy of the json map, so seeded entries can later be changed or removed by the
        // server.
        return new LinkedHashMap<String, Object>(json(kv));
    }

    /** Picks the date the dialog opens on, moved by the given number of years. */
    private void pickDate(View field, int years) {
        field.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        kankan.wheel.widget.WheelView wheel = (kankan.wheel.widget.WheelView) d.findViewById(R.id.year_wheel);
        // Only the year wheel is moved, by adding the offset to its current item; a negative
        // offset moves back, and the other wheels stay as the dialog opened.
        wheel.setCurrentItem(wheel.getCurrentItem() + years);
        d.findViewById(R.id.date_confirm).performClick();
    }

    /** A row got from the adapter has no parent; one is needed for the long press to end. */
    private void longClick(View row) {
        // Rows built by getView with a null convert view are detached; a throwaway FrameLayout
        // gives such a row a parent.
        if (row.getParent() == null) {
            new android.widget.FrameLayout(app).addView(row);
        }
        row.performLongClick();
    }

    @Test
    public void addsEditsAndDeletesWorkExperience() throws Exception {
        // from the mine tab, 我的简历 > 编辑简历 > 工作经历, whose add opens the form
        click(myResume(startAsSeeker("13900560002")), R.id.resume_edit);
        // Cast because its parsed reply is read through the static getResumeResp.
        PreviewResumeActivity preview = (PreviewResumeActivity) next();
        // The experience row is tapped only once the resume reply has filled its list.
        waitUntil(() -> PreviewResumeActivity.getResumeResp(preview).list != null);
        click(preview, R.id.resume_experience);
        ExperienceListActivity list = (ExperienceListActivity) next();
        click(list, R.id.title_add);
        Intent adding = waitForStarted();
        // The form is opened from the very intent the list sent, so the later receiveResult for
        // adding matches that request.
        ExperienceDetailActivity add = (ExperienceDetailActivity) open(adding);
        ((EditText) add.findViewById(R.id.company_name_edit)).setText("好味餐厅");
        ((EditText) add.findViewById(R.id.position_title_edit)).setText("服务员，收银");
        ((EditText) add.findViewById(R.id.content_edit)).setText("点菜");
        click(add, R.id.salary_text);
        // Row 2 of the salary list is saved as treatment 3000-5000.
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 2);
        pickDate(add.findViewById(R.id.start_time_text), 0);
        // Start stays on the dialog's year and end moves one year back, so end falls before start;
        // this form refuses it only at save, with experience_time_set_error.
        pickDate(add.findViewById(R.id.end_time_text), -1);
        click(add, R.id.save_btn);
        assertEquals(add.getString(R.string.experience_time_set_error), ShadowToast.getTextOfLatestToast());
        // The saved values show start 2008 and end 2009: after the earlier -1 left the end at
        // 2007, this +2 brings it one year past the start.
        pickDate(add.findViewById(R.id.end_time_text), 2);
        click(add, R.id.save_btn);
        waitUntil(add::isFinishing);
        assertEquals(51, shadowOf(add).getResultCode());
        // The first of the works stored under t1; the list holds only this entry.
        Map<String, Object> saved = server.resume.works.get(SharedPreferenceUtil.getInfoString(app, "uid")).get(0);
        assertEquals("3000-5000", saved.get("treatment"));
        assertEquals("2008年5月", saved.get("start_time"));
        assertEquals("2009年6月", saved.get("end_time"));

        // Hands the list the add's result code 51, after which it reloads from the server.
        shadowOf(list).receiveResult(adding, 51, null);
        ListView lv = (ListView) list.findViewById(R.id.experience_list);
        // getView without a convert view builds a fresh row on each poll, so the text follows the
        // adapter's current data.
        waitUntil(() -> "好味餐厅".equals(((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.company_name_text)).getText().toString()));
        // its row opened twice, showing the content kept: only the title changed, then the content cleared; the list shows
        // the new title, the salary is kept, and the row reopens with no content
        for (Object[] change : new Object[][]{{R.id.position_title_edit, "厨师"}, {R.id.content_edit, ""}}) {
            // The first pass changes only the title, the second only clears the content; each
            // reopens the row from a freshly built view.
            lv.getAdapter().getView(0, null, lv).performClick();
            Intent editing = waitForStarted();
            ExperienceDetailActivity edit = (ExperienceDetailActivity) open(editing);
            // Both passes expect the old content 点菜 on opening, so the second pass checks that the
            // title-only save kept it.
            assertEquals("点菜", ((EditText) edit.findViewById(R.id.content_edit)).getText().toString());
            ((EditText) edit.findViewById((Integer) change[0])).setText((String) change[1]);
            click(edit, R.id.save_btn);
            waitUntil(edit::isFinishing);
            shadowOf(list).receiveResult(editing, 51, null);
            // The ability text shows the position title; both passes wait for 厨师, since the second
            // leaves the title alone.
            waitUntil(() -> "厨师".equals(((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.ability)).getText().toString()));
            waitForReplies();
        }
        // Neither edit touched the salary, and the server still holds 3000-5000 after both saves.
        assertEquals("3000-5000", server.resume.works.get(SharedPreferenceUtil.getInfoString(app, "uid")).get(0).get("treatment"));
        lv.getAdapter().getView(0, null, lv).performClick();
        // The cleared content reached the server: the reopened form is empty.
        assertEquals("", ((EditText) open(waitForStarted()).findViewById(R.id.content_edit)).getText().toString());
        longClick(lv.getAdapter().getView(0, null, lv));
        // The long press asks for confirmation in a dialog, and confirming sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.resume.works.get(SharedPreferenceUtil.getInfoString(app, "uid")).size());
        // With the list empty, row 0 from the adapter is the empty-list placeholder with its tip
        // image shown.
        assertEquals(View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.no_list_tip_iv).getVisibility());
    }

    @Test
    public void savesEducationAndShowsTheList() throws Exception {
        EducationDetailActivity add = Robolectric.buildActivity(EducationDetailActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        click(add, R.id.save_btn);
        // Without a school name the save is refused before any request.
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.school_name_edit)).setText("某某大学");
        ((EditText) add.findViewById(R.id.major_edit)).setText("烹饪");
        pickDate(add.findViewById(R.id.start_time_text), 0);
        pickDate(add.findViewById(R.id.end_time_text), -5);
        // Unlike the work form, education refuses a bad end date at the pick itself, with a toast,
        // and leaves its dialog open; the cancel that follows closes it.
        assertEquals("入学时间必须小于毕业时间", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.date_cancel).performClick();
        // Offset 0 here ends in 2012, as the list shows, so the end dialog opens on a different
        // year from the start's 2008.
        pickDate(add.findViewById(R.id.end_time_text), 0);
        click(add, R.id.save_btn);
        waitUntil(add::isFinishing);
        assertEquals(51, shadowOf(add).getResultCode());

        // A fresh list built after the save loads the entry from the server.
        EducationListActivity list = Robolectric.buildActivity(EducationListActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.education_list);
        waitUntil(() -> lv.getAdapter() != null);
        // Each adapter item is a display string: school and major, then start~end on a second
        // line.
        assertEquals("某某大学 烹饪\n2008年9月~2012年6月", lv.getAdapter().getItem(0));
    }

    @Test
    public void addsEditsAndDeletesProjects() throws Exception {
        // The seeded project sits in educations, with school_name holding the project name and
        // title its description.
        server.resume.educations.put("t1", new java.util.ArrayList<Map<String, Object>>(java.util.Arrays.asList(
                entry("education_id", "e1", "school_name", "外卖平台", "title", "项目", "start_time", "2015年1月", "end_time", "2016年1月"))));
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.project_list);
        waitUntil(() -> lv.getAdapter() != null);
        View first = lv.getAdapter().getView(0, null, lv);
        // The row shows the title, then the name in parentheses.
        assertEquals("项目(外卖平台)", ((android.widget.TextView) first.findViewById(R.id.textView2)).getText().toString());
        first.performClick();
        // The row starts its detail with a plain startActivity, which is read off the application.
        Intent edit = shadowOf(app).getNextStartedActivity();
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, edit).setup().get();
        assertEquals("外卖平台", text(detail, R.id.project_name_edit));
        ((EditText) detail.findViewById(R.id.project_name_edit)).setText("外卖平台二期");
        click(detail, R.id.save_btn);
        waitUntil(detail::isFinishing);
        // Editing an existing project sends its education_id, and the stored entry changes in
        // place rather than a new one being added.
        assertEquals("e1", server.last("/User/updateEducationExperience").get("education_id"));
        assertEquals("外卖平台二期", server.resume.educations.get("t1").get(0).get("school_name"));

        // The row built earlier is reused; confirming the delete empties the server's list.
        longClick(first);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.resume.educations.get("t1").size());
    }

    @Test
    public void projectDatesMustBeInOrder() throws Exception {
        ProjectDetailActivity add = Robolectric.buildActivity(ProjectDetailActivity.class).setup().get();
        click(add, R.id.save_btn);
        // With nothing filled in, the missing time is what gets reported.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickDate(add.findViewById(R.id.start_time_text), 0);
        pickDate(add.findViewById(R.id.end_time_text), -3);
        // An end three years before the start is refused at the pick.
        assertEquals("项目开始时间必须小于项目结束时间", ShadowToast.getTextOfLatestToast());
        // a refused end date leaves the one shown in force, and the project saves with it
        ProjectDetailActivity edit = Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        ((EditText) edit.findViewById(R.id.project_name_edit)).setText("外卖平台");
        pickDate(edit.findViewById(R.id.start_time_text), 0);
        pickDate(edit.findViewById(R.id.end_time_text), 2);
        // The +2 end is accepted and the -5 is refused, so the end_time sent on save is the +2
        // year, 2010年6月.
        pickDate(edit.findViewById(R.id.end_time_text), -5);
        assertEquals("项目开始时间必须小于项目结束时间", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.date_cancel).performClick();
        click(edit, R.id.save_btn);
        waitUntil(edit::isFinishing);
        // Read from the last request the server received on the update path.
        assertEquals("2010年6月", server.last("/User/updateEducationExperience").get("end_time"));
    }

    @Test
    public void addsAndDeletesPersonInfo() throws Exception {
        // A form opened without a resumeid also refuses an empty school name.
        click(Robolectric.buildActivity(PersonInfoDetailActivity.class).setup().get(), R.id.save_btn);
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        PersonInfoDetailActivity add = Robolectric.buildActivity(PersonInfoDetailActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        ((EditText) add.findViewById(R.id.school_name_edit)).setText("某某中学");
        click(add, R.id.save_btn);
        waitUntil(add::isFinishing);
        assertEquals(51, shadowOf(add).getResultCode());

        PersonInfoListActivity list = Robolectric.buildActivity(PersonInfoListActivity.class, new Intent().putExtra("resumeid", "r1")).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.person_info_list);
        waitUntil(() -> lv.getAdapter() != null);
        View first = lv.getAdapter().getView(0, null, lv);
        // The detail button passes the resume id on.
        first.findViewById(R.id.view_detail).performClick();
        assertEquals("r1", shadowOf(app).getNextStartedActivity().getStringExtra("resumeid"));
        // Tapping the row itself opens the edit form, with the entry packed as a Serializable
        // EducationListItem inside a bundle extra.
        first.performClick();
        Bundle bundle = shadowOf(app).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("某某中学", ((EducationListItem) bundle.getSerializable("educationlistItem")).school_name);
        longClick(first);
        // Clearing the server's entries after the dialog is up but before confirming makes the
        // delete fail, which shows the retry toast.
        server.resume.educations.get("t1").clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> "删除失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
