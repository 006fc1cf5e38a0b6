/*
 * Robolectric tests that drive the seeker's resume edit screens against the in-process fake
 * server, checking both what each screen shows and what the server stored. The @Before step signs
 * in as uid t1, seeds a server resume r1 under that key, and builds a matching ResumeInfoBean for
 * tests that start a screen directly with it. Each test fills a form, taps save, waits for the
 * activity to finish, then reads the server's resume map for the new values. Changed values reach
 * a parent screen only when the test hands the result back with receiveResult.
 */
package dy.job;

import static dy.job.ResumeTest.click;
import static dy.job.ResumeTest.row;
import static dy.job.ResumeTest.text;
import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing personal info, intention, name and self introduction; resume pictures; the identity check. */
public class ResumeEditTest extends ServerTestBase {

    /**
     * Bean copy of the seeded server resume; it is passed as the resumeInfo extra so
     * PersonalInfoActivity opens on r1 without going through the mine tab.
     */
    private ResumeInfoBean resume;

    @Before
    public void signInWithResume() {
        // The uid is the key every server map is read with below, so it must match the key the
        // resume is put under.
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        // Copied into a LinkedHashMap so the server can add and change fields on it as saves
        // arrive.
        server.resume.resumes.put("t1", new LinkedHashMap<String, Object>(json("resume_id", "r1", "full_name", "李四")));
        resume = new ResumeInfoBean();
        resume.resume_id = "r1";
        resume.full_name = "李四";
    }

    /** From the mine tab, 我的简历 > 个人信息. */
    private Activity personalInfo(MainActivity home) throws Exception {
        // Needs a home whose mine tab can reach my resume; the activity started by the personal
        // info click is what the test fills.
        click(myResume(home), R.id.resume_personal_info);
        return next();
    }

    @Test
    public void editsPersonalInfo() throws Exception {
        MainActivity home = startAsSeeker("13900560001");
        Activity a = personalInfo(home);
        click(a, R.id.degree_text);
        // Row 4 of the degree list is the one stored as highest_degree 本科, as checked after
        // saving.
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 4);
        click(a, R.id.experience_text);
        // Row 11 of the experience list reads 10年以上 and is stored as work_experience_max 10, as
        // the checks below show.
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 11);
        assertEquals("10年以上", text(a, R.id.experience_text));
        click(a, R.id.name_text);
        // Tapping the name only starts the rename screen for a result; the test checks the extras
        // it would get (from=full_name and the current name) without opening it.
        Intent rename = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("full_name", rename.getStringExtra("from"));
        assertEquals("张三", rename.getStringExtra("name"));
        // A successful save toasts 更新成功, finishes, and hands result code 103 to the caller.
        click(a, R.id.save_btn);
        waitUntil(a::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(103, shadowOf(a).getResultCode());
        // Read under the signed-in uid, so this is the t1 resume seeded above.
        Map<String, Object> saved = server.resume.resumes.get(SharedPreferenceUtil.getInfoString(app, "uid"));
        assertEquals("本科", saved.get("highest_degree"));
        assertEquals("10", saved.get("work_experience_max"));
        // reopened, the form shows 10年以上; 1年 saved, it shows 1年
        Activity b = personalInfo(home);
        // The stored 10 is mapped back to the 10年以上 label when the form reopens.
        assertEquals("10年以上", text(b, R.id.experience_text));
        click(b, R.id.experience_text);
        // Row 1 is 1年; saving it replaces the stored value, and a third opening shows 1年 instead
        // of the old label.
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 1);
        click(b, R.id.save_btn);
        waitUntil(b::isFinishing);
        assertEquals("1年", text(personalInfo(home), R.id.experience_text));
    }

    @Test
    public void changesThePhone() throws Exception {
        // Built directly with the bean as resumeInfo, skipping the navigation from the home
        // screen.
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class, new Intent().putExtra("resumeInfo", resume)).setup().get();
        click(a, R.id.phone_text);
        // The phone row starts ChangePhoneActivity for a result, and the same intent builds it, so
        // it carries exactly what the row passed.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class, edit).setup().get();
        assertEquals("修改手机号码", text(phone, R.id.title_name_new));
        ((EditText) phone.findViewById(R.id.name_edit)).setText("13900000000");
        click(phone, R.id.save_btn);
        waitUntil(phone::isFinishing);
        assertEquals("13900000000", server.resume.resumes.get("t1").get("phone"));
        // Feeds the phone screen's result intent back under result code 20, with the edit intent
        // identifying the request; the phone row shows the new number only after this.
        shadowOf(a).receiveResult(edit, 20, shadowOf(phone).getResultIntent());
        assertEquals("13900000000", text(a, R.id.phone_text));
    }

    @Test
    public void changesNameSelfIntroAndIntention() throws Exception {
        // The same extras the name row was seen passing in editsPersonalInfo, plus the resume id
        // and the title the screen shows.
        Intent rename = new Intent().putExtra("from", "full_name").putExtra("resumeid", "r1").putExtra("title", "修改名称").putExtra("name", "李四");
        ChangeResumeTitleActivity title = Robolectric.buildActivity(ChangeResumeTitleActivity.class, rename).setup().get();
        assertEquals("修改名称", text(title, R.id.title_name_new));
        ((EditText) title.findViewById(R.id.name_edit)).setText("李小四");
        click(title, R.id.save_btn);
        waitUntil(title::isFinishing);
        // The new name comes back both as the result's name extra and as full_name on the server.
        assertEquals("李小四", shadowOf(title).getResultIntent().getStringExtra("name"));
        assertEquals("李小四", server.resume.resumes.get("t1").get("full_name"));

        // The current text arrives as selfIntroduce and prefills the box.
        ChangeSelfActivity self = Robolectric.buildActivity(ChangeSelfActivity.class, new Intent().putExtra("selfIntroduce", "能吃苦")).setup().get();
        assertEquals("能吃苦", text(self, R.id.self_edit));
        ((EditText) self.findViewById(R.id.self_edit)).setText("能吃苦，会做饭");
        click(self, R.id.save_btn);
        waitUntil(self::isFinishing);
        assertEquals(21, shadowOf(self).getResultCode());
        // The introduction is stored on the server under profile.
        assertEquals("能吃苦，会做饭", server.resume.resumes.get("t1").get("profile"));

        PersonalIntensionActivity intention = Robolectric.buildActivity(PersonalIntensionActivity.class,
                new Intent().putExtra("city_name", "深圳").putExtra("distric_name", "南山")).setup().get();
        // City and district extras are joined with a space into the area label, and that joined
        // text is what reaches the server as expected_area.
        assertEquals("深圳 南山", text(intention, R.id.expected_area_text));
        ((EditText) intention.findViewById(R.id.expected_position_edit)).setText("厨师");
        ((EditText) intention.findViewById(R.id.treatment_min_edit)).setText("6000");
        ((EditText) intention.findViewById(R.id.treatment_max_edit)).setText("5000");
        // A minimum of 6000 over a maximum of 5000 is refused with a toast; raising the maximum to
        // 8000 lets the same form save.
        click(intention, R.id.save_btn);
        assertEquals("最低待遇不能高于最高待遇", ShadowToast.getTextOfLatestToast());
        ((EditText) intention.findViewById(R.id.treatment_max_edit)).setText("8000");
        click(intention, R.id.save_btn);
        waitUntil(intention::isFinishing);
        assertEquals("厨师", server.resume.resumes.get("t1").get("expected_job_position"));
        assertEquals("深圳 南山", server.resume.resumes.get("t1").get("expected_area"));
    }

    @Test
    public void savingWithoutResumeShowsTheError() throws Exception {
        // With no resume on the server, the empty-field check still answers at once, and the later
        // save gets an error reply.
        server.resume.resumes.clear();
        ChangeSelfActivity self = Robolectric.buildActivity(ChangeSelfActivity.class).setup().get();
        click(self, R.id.save_btn);
        assertEquals("请填写自我介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) self.findViewById(R.id.self_edit)).setText("能吃苦");
        click(self, R.id.save_btn);
        // The missing-resume message comes from the server's reply, so it is polled for rather
        // than asserted at once.
        waitUntil(() -> "还没有简历".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verifiesIdentity() throws Exception {
        IdentificationIDActivity a = Robolectric.buildActivity(IdentificationIDActivity.class).setup().get();
        // Fields are checked one at a time, ID number before real name, and each missing one is
        // reported at once by its own toast.
        click(a, R.id.submit_btn);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.id_card_edit)).setText("12345");
        click(a, R.id.submit_btn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.true_name_edit)).setText("李四");
        click(a, R.id.submit_btn);
        // A five-digit number passes both empty checks but is rejected as badly formed; this toast
        // is waited for, unlike the two above.
        waitUntil(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.id_card_edit)).setText("11010519900101123X");
        click(a, R.id.submit_btn);
        waitUntil(a::isFinishing);
        assertEquals(21, shadowOf(a).getResultCode());
        // The accepted ID number is stored under identities, keyed by uid t1.
        assertEquals("11010519900101123X", server.resume.identities.get("t1").get("id_card"));

        // Opened with an ID number and name already present, the screen labels its button 返回, and
        // tapping it only finishes the screen.
        IdentificationIDActivity done = Robolectric.buildActivity(IdentificationIDActivity.class,
                new Intent().putExtra("id_card", "11010519900101123X").putExtra("true_name", "李四")).setup().get();
        assertEquals("返回", text(done, R.id.submit_btn));
        click(done, R.id.submit_btn);
        assertEquals(true, done.isFinishing());
    }
}
