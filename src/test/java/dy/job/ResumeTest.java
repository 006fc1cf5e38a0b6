/*
 * Robolectric tests for creating the first resume, editing the basic info, and the three resume
 * previews, plus static helpers that the other resume tests import. text, click, row and pickItem
 * act on views by id the way a user would. fillFirstResume chains them with pickAvatar to fill the
 * first-resume form. Tests seed the fake server (positions, provinces and cities, or a stored
 * resume) before building an activity, then wait for the screen to show what it loaded.
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating the first resume, the basic info form and the resume previews. */
public class ResumeTest extends ServerTestBase {

    @Before
    public void signIn() {
        // Every server map is keyed by this uid; the phone-state permission is granted before any
        // screen in these tests is built.
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static String text(Activity a, int id) {
        // Works for any TextView, EditText included, and returns its text as a String.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void row(ListView list, int i) {
        // Builds the row view fresh from the adapter and clicks it; a detached row is enough for a
        // click.
        list.getAdapter().getView(i, null, list).performClick();
    }

    static void pickItem(Activity a, int id, int item) {
        click(a, id);
        // The field's click must show an AlertDialog, which is taken as the latest one and clicked
        // by item index.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(item);
    }

    /** Fills the first resume's form: an avatar, the name, the gender item, a birthday, the first
     *  position wanted (服务员) at 3000-5000, the work done item, some experience, the first city. */
    static void fillFirstResume(ServerTestBase test, Activity a, String name, int gender, int workJob) throws Exception {
        pickAvatar(a);
        ((EditText) a.findViewById(R.id.full_name_edit)).setText(name);
        pickItem(a, R.id.gender_text, gender);
        click(a, R.id.birthday_text);
        // The birthday keeps the date the dialog opens on; the first-resume test sees it sent as
        // 1990-1.
        ShadowDialog.getLatestDialog().findViewById(R.id.date_confirm).performClick();
        pickItem(a, R.id.expected_job_text, 0);
        // The position label is polled for before the salary is typed, since the list comes from
        // the server.
        test.waitUntil(() -> "服务员".equals(text(a, R.id.expected_job_text)));
        ((EditText) a.findViewById(R.id.treatment_min_edit)).setText("3000");
        ((EditText) a.findViewById(R.id.treatment_max_edit)).setText("5000");
        pickItem(a, R.id.work_job_text, workJob);
        pickItem(a, R.id.experience_text, 1);
        click(a, R.id.present_address_text);
        Dialog address = ShadowDialog.getLatestDialog();
        row((ListView) address.findViewById(R.id.address_province_list), 0);
        ListView cities = (ListView) address.findViewById(R.id.address_city_list);
        test.waitUntil(() -> cities.getAdapter() != null);
        // The city list fills only after a province row is chosen, so it is polled for an adapter
        // before its first row is taken.
        row(cities, 0);
    }

    /** The picture picked for the avatar, a 1x1 PNG. */
    static final byte[] HEAD = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** Picks a picture (HEAD) from the gallery for the form's avatar. */
    static void pickAvatar(Activity a) throws Exception {
        // A real file is needed, because the result hands the form its path as the picked Uri.
        File head = File.createTempFile("head", ".jpg");
        java.nio.file.Files.write(head.toPath(), HEAD);
        click(a, R.id.avatar_image);
        // The gallery request is read off the application and answered with RESULT_OK and the file
        // path as data.
        shadowOf(a).receiveResult(shadowOf(a.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse(head.getPath())));
    }

    @Test
    public void createsTheFirstResumeAfterSignUp() throws Exception {
        // One position, one province and one city, so item 0 and row 0 in fillFirstResume pick
        // 服务员, 广东 and 深圳 with city_id 11.
        server.resume.positions.add("服务员");
        server.resume.provinces.add(json("province_id", "1", "title", "广东"));
        server.resume.cities.add(json("city_id", "11", "province_id", "1", "title", "深圳"));
        InputPersonalInitActivity a = Robolectric.buildActivity(InputPersonalInitActivity.class, new Intent().putExtra("from", "login")).setup().get();
        // Three loads must all be in before filling: the user info request, the waiting-work
        // reply, and the province list.
        waitUntil(() -> server.last("/User/userInfo") != null && InputPersonalInitActivity.getWaittingWorkResp(a) != null
                && InputPersonalInitActivity.getProvinceList(a) != null);
        waitForReplies();
        // Gender item 1 is sent as 女, and work job item 0 is used.
        fillFirstResume(this, a, "张三", 1, 0);
        assertEquals("广东 深圳", text(a, R.id.present_address_text));

        click(a, R.id.submit_btn);
        Intent next = waitForStarted();
        // A successful submit leads to the first preview.
        assertEquals(FirstPreviewResumeActivity.class.getName(), next.getComponent().getClassName());
        // The values are checked as sent to authenticationInfoUser, then as stored on the server.
        Map<String, String> sent = server.last("/FastRecruit/authenticationInfoUser");
        assertEquals("女", sent.get("gender"));
        assertEquals("1990-1", sent.get("birthday"));
        assertEquals("服务员", sent.get("expected_job_position"));
        assertEquals("11", sent.get("city_id"));
        assertEquals("张三", server.resume.resumes.get("t1").get("full_name"));
        // A successful submit also records hasResume locally.
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "hasResume", false));
    }

    @Test
    public void firstResumeRefusesMissingFieldsInOrder() throws Exception {
        InputPersonalInitActivity a = Robolectric.buildActivity(InputPersonalInitActivity.class).setup().get();
        // Each submit reports only the first missing field: the avatar, then the name, then the
        // gender.
        click(a, R.id.submit_btn);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(a);
        click(a, R.id.submit_btn);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.full_name_edit)).setText("张三");
        click(a, R.id.submit_btn);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A full stored resume for the edit and preview tests; the edit test later removes its height.
     */
    private void storeResume() {
        server.resume.resumes.put("t1", new java.util.LinkedHashMap<String, Object>(json("resume_id", "r1", "full_name", "李四", "birthday", "1990-5",
                "gender", "男", "height", "175", "weight", "65", "work_experience_min", "3", "highest_degree", "本科", "profile", "能吃苦")));
    }

    @Test
    public void editsTheBasicInfo() throws Exception {
        storeResume();
        InputPersonalInfoActivity a = Robolectric.buildActivity(InputPersonalInfoActivity.class).setup().get();
        // The form fills itself from the server, so the name is waited for before it is changed.
        waitUntil(() -> "李四".equals(text(a, R.id.full_name_edit)));
        ((EditText) a.findViewById(R.id.full_name_edit)).setText("李小四");
        ((EditText) a.findViewById(R.id.weixin_edit)).setText("wx4");
        click(a, R.id.submit_btn);
        waitUntil(a::isFinishing);
        // Saving finishes the form with result 103, and the new name and weixin are on the server.
        assertEquals(103, shadowOf(a).getResultCode());
        assertEquals("李小四", server.resume.resumes.get("t1").get("full_name"));
        assertEquals("wx4", server.resume.resumes.get("t1").get("weixin"));

        server.resume.resumes.get("t1").remove("height");
        InputPersonalInfoActivity b = Robolectric.buildActivity(InputPersonalInfoActivity.class).setup().get();
        waitUntil(() -> "李小四".equals(text(b, R.id.full_name_edit)));
        // With height gone the submit stops at the height check; once the name is also emptied the
        // name prompt wins, so the name is checked before the height.
        click(b, R.id.submit_btn);
        assertEquals("请选择身高", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.full_name_edit)).setText("");
        click(b, R.id.submit_btn);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsTheResumeAndOpensItsParts() throws Exception {
        storeResume();
        FirstPreviewResumeActivity first = Robolectric.buildActivity(FirstPreviewResumeActivity.class).setup().get();
        waitUntil(() -> "李四".equals(text(first, R.id.resume_name)));
        // With a resume stored, the first preview shows its content.
        assertEquals(View.VISIBLE, first.findViewById(R.id.resume_content).getVisibility());
        click(first, R.id.resume_education);
        Intent education = shadowOf(app).getNextStartedActivity();
        assertEquals(EducationListActivity.class.getName(), education.getComponent().getClassName());
        // Parts open with the resume id of the loaded resume.
        assertEquals("r1", education.getStringExtra("resumeid"));
        click(first, R.id.preview_close);
        // Closing the first preview goes to the home activity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PreviewResumeActivity edit = Robolectric.buildActivity(PreviewResumeActivity.class).setup().get();
        waitUntil(() -> "能吃苦".equals(text(edit, R.id.resume_self_text)));
        click(edit, R.id.resume_self);
        // The self row passes the shown introduction on as selfIntroduce.
        assertEquals("能吃苦", shadowOf(app).getNextStartedActivity().getStringExtra("selfIntroduce"));
        click(edit, R.id.preview_close);
        // Closing the edit preview finishes with result 21.
        assertEquals(21, shadowOf(edit).getResultCode());

        JobPerviewResumeActivity mine = Robolectric.buildActivity(JobPerviewResumeActivity.class).setup().get();
        waitUntil(() -> "李四".equals(text(mine, R.id.resume_name)));
        click(mine, R.id.resume_edit);
        assertEquals(PreviewResumeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewWithoutResumeHidesItAndSaysSo() throws Exception {
        PreviewResumeActivity a = Robolectric.buildActivity(PreviewResumeActivity.class).setup().get();
        // With no resume the preview toasts the network error, hides its content, and its part
        // rows start nothing.
        waitUntil(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.resume_content).getVisibility());
        click(a, R.id.resume_education);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
