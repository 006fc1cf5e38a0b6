/*
 * Robolectric tests of how names, resumes and positions that one side saves show up, from a fresh
 * start, to that user and to the other side. Setup seeds the backend's positions, a province with
 * its city, and a banner, and grants the phone-state permission. Cleanup deletes every
 * conversation, because the chat client is one instance for the whole process. Helpers drive the
 * real screens: signUp through the first-resume form, personalInfo and fillBasicInfo through the
 * resume editors, and companyWrites by delivering a chat as "dz" plus a company id. Tests that
 * need positions set the "baidu.location" system property and clear it in a finally block.
 */
package dy.job;

import static dy.job.ResumeTest.click;
import static dy.server.BackendServer.json;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import dy.activity.SplashActivity;
import dy.album.ChoosePicActivity;
import dy.dz.DzMainActivity;
import dy.fragment.MyFragment;
import dy.huanxin.ui.ChatActivity;
import dy.server.LoginRoutes;
import dy.util.SharedPreferenceUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Names, resumes and positions as one side saved them, shown from the start to the user and to the other side. */
public class PeopleAndNamesTest extends ServerTestBase {

    @Before
    public void operatorData() {
        // Granted on the application shadow before any screen starts, so code that checks this
        // permission finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server.seeker.ads.add(json("ad_image", "", "link_type", "url", "title", "店长急聘", "link_url", "http://x.example/ad"));
        // Order matters: the grab screen in the last test expects 服务员 first and 厨师 second, as
        // picked in signUp.
        server.resume.positions.addAll(Arrays.asList("服务员", "厨师"));
        server.resume.provinces.add(json("province_id", "1", "title", "广东"));
        // The city points at the province through province_id "1".
        server.resume.cities.add(json("city_id", "11", "province_id", "1", "title", "深圳"));
    }

    @After
    public void forgetChats() throws Exception {
        // Pending replies are drained before the deletion, so that a late reply is not left behind
        // after the cleanup.
        waitForReplies();
        for (String user : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            // The true flag deletes each conversation's messages as well.
            EMClient.getInstance().chatManager().deleteConversation(user, true);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the decor view, so views outside the content area are found too.
        return text(screen.getWindow().getDecorView(), id);
    }


    /** A new job seeker from the splash: signs up, fills the first resume (the gender item, 1年, wanting 服务员, having done 厨师) and goes home. */
    private MainActivity signUp(String phone, String name, int gender) throws Exception {
        // A phone with no resume lands on the first-resume form rather than the home.
        InputPersonalInitActivity form = (InputPersonalInitActivity) startAndLogIn(phone, R.id.btn_job);
        // The form's pickers need the user info, the list of wanted positions and the provinces,
        // so all three must be loaded before any field is filled.
        waitUntil(() -> server.last("/User/userInfo") != null && InputPersonalInitActivity.getWaittingWorkResp(form) != null
                && InputPersonalInitActivity.getProvinceList(form) != null);
        waitForReplies();
        ResumeTest.fillFirstResume(this, form, name, gender, 1);
        click(form, R.id.submit_btn);
        // After the submit a resume preview is shown; closing it leads to the home.
        click(next(), R.id.preview_close);
        return (MainActivity) next();
    }

    /** From the mine tab to the resume's basic info form, which gets what the first resume lacks and is saved. */
    private void fillBasicInfo(MainActivity home) throws Exception {
        click(myResume(home), R.id.resume_edit);
        PreviewResumeActivity preview = (PreviewResumeActivity) next();
        // The edit screen is used only once its resume list has loaded.
        waitUntil(() -> PreviewResumeActivity.getResumeResp(preview).list != null);
        click(preview, R.id.resume_personal);
        InputPersonalInfoActivity form = (InputPersonalInfoActivity) next();
        // 张三 is the name the backend holds for a seeker started directly; it shows that the form
        // has loaded.
        waitUntil(() -> "张三".equals(text(form, R.id.full_name_edit)));
        // The pickers are filled by item index, not by their text.
        ResumeTest.pickItem(form, R.id.gender_text, 0);
        click(form, R.id.birthday_text);
        // The date dialog is confirmed with whatever date it opens at.
        ShadowDialog.getLatestDialog().findViewById(R.id.date_confirm).performClick();
        ResumeTest.pickItem(form, R.id.height_text, 4);
        ResumeTest.pickItem(form, R.id.weight_text, 4);
        ResumeTest.pickItem(form, R.id.experience_text, 1);
        ResumeTest.pickItem(form, R.id.degree_text, 3);
        click(form, R.id.submit_btn);
        // The form finishing is the sign that the save went through.
        waitUntil(form::isFinishing);
    }

    /** Another account's company, its info saved ("王经理"), which writes to this user: its id in the chat. */
    private String companyWrites(String phone, String text, String... attributes) {
        // Chat ids for companies are "dz" plus the company id; the id is returned so the test can
        // find the store or the conversation later.
        String company = "dz" + returningEmployer(phone).companyId;
        EMClient.getInstance().chatManager().deliverIncomingText(company, text, attributes);
        return company;
    }

    /** The mine tab's chats, once the one chat is there. */
    private ListView chats(MainActivity home) throws Exception {
        click(home, R.id.bottom_tab_4);
        // Waits for exactly one conversation, so callers must have only the one chat at that
        // point.
        waitUntil(() -> ((ListView) home.findViewById(R.id.conversation_list)).getAdapter().getCount() == 1);
        return (ListView) home.findViewById(R.id.conversation_list);
    }

    private String findJobPrompt(MainActivity home) throws Exception {
        click(home, R.id.bottom_tab_2);
        // The second tab's fragment is tagged "tab1"; the test waits for its view, then for its
        // replies, so the prompt text is final before it is read.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tab1").getView() != null);
        waitForReplies();
        return text(home, R.id.find_job_red_envelope);
    }

    @Test
    public void theMineTabNamesTheSeekerAfterSigningUpAndAJobOfHerPositionFindsHer() throws Exception {
        // The seeker's position as "lat,lng" for this test; the finally block clears it so later
        // tests don't inherit it.
        System.setProperty("baidu.location", "39.91,116.41");
        try {
            MainActivity home = signUp("13900350001", "李小花", 0);
            click(home, R.id.bottom_tab_4);
            waitUntil(() -> "李小花".equals(text(home, R.id.my_name)));
            // with the head photo picked, as the stand-in serves it
            String logo = String.valueOf(server.resume.resumes.get(SharedPreferenceUtil.getInfoString(app, "uid")).get("logo"));
            assertTrue(logo.startsWith(server.base() + "/"));
            assertArrayEquals(ResumeTest.HEAD, new java.net.URL(logo).openStream().readAllBytes());
            MyFragment mine = (MyFragment) home.getSupportFragmentManager().findFragmentByTag("tab4");
            ImageView head = (ImageView) home.findViewById(R.id.my_head_image);
            // The head image must show the very bitmap the fragment holds; the comparison is by
            // identity, not by content.
            waitUntil(() -> MyFragment.getHeadBitmap(mine) != null && head.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) head.getDrawable()).getBitmap() == MyFragment.getHeadBitmap(mine));
            // Its result is ignored; the call only brings up the find-job tab.
            findJobPrompt(home); // the find-job tab, which reports where the seeker is
            // an employer 1.1km away: its 服务员 job recommends her, and she is among its nearby people
            System.setProperty("baidu.location", "39.92,116.41");
            server.employer.addJob("j1", returningEmployer("13800350001").companyId, "服务员");
            DzMainActivity employer = (DzMainActivity) startAndLogIn("13800350001", R.id.btn_dz);
            ListView jobs = (ListView) employer.findViewById(R.id.lv_recruit_job);
            waitUntil(() -> jobs.getAdapter().getCount() == 1);
            jobs.getAdapter().getView(0, null, jobs).performClick();
            Activity job = next();
            ListView recommended = (ListView) job.findViewById(R.id.lv_recommend_friend);
            waitUntil(() -> recommended.getAdapter().getCount() == 1);
            View her = recommended.getAdapter().getView(0, null, recommended);
            // Her name, expected salary and experience are joined with spaces into one string and
            // checked in one assertion.
            assertEquals("李小花 期望￥3000-5000 1年经验", text(her, R.id.position_name) + " " + text(her, R.id.price) + " " + text(her, R.id.experience));
            // whose call dials the mobile she signed up with
            her.performClick();
            next().findViewById(R.id.person_call).performClick();
            // The call opens a tel: URI with the exact phone she signed up with.
            assertEquals("tel:13900350001", waitForStarted().getDataString());
            // as its 对接人推荐 and the found tab's 附近 show her
            click(job, R.id.tv_contract4);
            ListView connect = (ListView) next().findViewById(R.id.lv_recommend);
            waitUntil(() -> connect.getAdapter() != null && connect.getAdapter().getCount() > 0);
            View row = connect.getAdapter().getView(0, null, connect);
            assertEquals("李小花 期望￥3000-5000 1年经验", text(row, R.id.tv_name) + " " + text(row, R.id.tv_expectsalary) + " " + text(row, R.id.tv_workyears));
            click(employer, R.id.bottom_tab_2);
            waitUntil(() -> employer.findViewById(R.id.rl_found_people) != null);
            click(employer, R.id.rl_found_people);
            // The found-people screen's view pager holds the 附近 list in its child at index 1.
            ListView found = (ListView) dy.dz.RemarkablePeopleActivity.getViewPager((dy.dz.RemarkablePeopleActivity) next()).getChildAt(1).findViewById(R.id.page_list);
            waitUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
            View near = found.getAdapter().getView(0, null, found);
            assertEquals("李小花 5000 1年 深圳", text(near, R.id.position_name) + " " + text(near, R.id.tv_salary) + " " + text(near, R.id.positon_job) + " " + text(near, R.id.position_city));
            waitUntil(() -> "1个".equals(text(job, R.id.tv_near_person_count)));
            // with eleven more seekers of 服务员 located, each with a 自我介绍: its 附近的人 pages on to all twelve
            for (int i = 10; i < 21; i++) {
                otherSeeker("139003510" + i, "full_name", "求职者" + i, "expected_job_position", "服务员", "profile", "勤快" + i);
            }
            click(job, R.id.rl_near_person);
            ListView nearby = (ListView) next().findViewById(R.id.lv_near_people);
            // Each poll builds the last row, and the wait holds until the list has twelve rows:
            // her plus the eleven others.
            waitUntil(() -> nearby.getAdapter().getCount() > 0 && nearby.getAdapter().getView(nearby.getAdapter().getCount() - 1, null, nearby) != null
                    && nearby.getAdapter().getCount() == 12);
            assertEquals("李小花", text(nearby.getAdapter().getView(0, null, nearby), R.id.item_fast_recruit_name));
            assertEquals("1.1km", text(nearby.getAdapter().getView(0, null, nearby), R.id.distance_text));
            for (int i = 1; i < 12; i++) {
                View other = nearby.getAdapter().getView(i, null, nearby);
                // Row i belongs to 求职者(i+9): row 1 is 求职者10 with 勤快10, and row 11 is 求职者20, so the
                // others follow her in the order they were created.
                assertEquals("求职者" + (i + 9) + " 勤快" + (i + 9), text(other, R.id.item_fast_recruit_name) + " " + text(other, R.id.middle_text));
            }
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    /** From the mine tab, 我的简历 > 个人信息, once it shows the city given: the degree 本科, the experience and the city
     *  (北京, 上海, 广州, 深圳, 杭州) at those rows picked, the phone and the name typed in, saved; 我的简历. */
    private Activity personalInfo(MainActivity home, String shownCity, int experience, int city, String phone, String name) throws Exception {
        // Returns the 我的简历 screen it starts from, so callers can go on from there.
        Activity resume = myResume(home);
        click(resume, R.id.resume_personal_info);
        Activity info = next();
        // The city shown first proves the screen has loaded that seeker's saved data.
        waitUntil(() -> shownCity.equals(text(info, R.id.city_text)));
        click(info, R.id.degree_text);
        // Row 4 of the degree list is the one for 本科.
        ResumeTest.row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 4);
        click(info, R.id.experience_text);
        ResumeTest.row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), experience);
        click(info, R.id.city_text);
        // City rows run 北京, 上海, 广州, 深圳, 杭州, so 1 picks 上海, 3 picks 深圳 and 4 picks 杭州.
        ResumeTest.row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), city);
        // The phone and name fields each start an editor that shares the name_edit input.
        for (Object[] field : new Object[][]{{R.id.phone_text, phone}, {R.id.name_text, name}}) {
            click(info, (Integer) field[0]);
            Intent edit = waitForStarted();
            // The editor is opened by hand from the started intent, and its result is returned to
            // the info screen with result code 20, as the screen would receive it.
            Activity change = open(edit);
            ((EditText) change.findViewById(R.id.name_edit)).setText((String) field[1]);
            click(change, R.id.save_btn);
            waitUntil(change::isFinishing);
            shadowOf(info).receiveResult(edit, 20, shadowOf(change).getResultIntent());
        }
        click(info, R.id.save_btn);
        waitUntil(info::isFinishing);
        return resume;
    }

    /** From 我的简历, 编辑 > 简历照片 > 添加: the album's two pictures picked and uploaded. */
    private void twoPhotos(Activity resume) throws Exception {
        // Sets up an album holding two pictures before it is opened.
        albumOfTwo();
        click(resume, R.id.resume_edit);
        click(next(), R.id.resume_pic);
        click(next(), R.id.add_photo);
        Activity album = next();
        GridView images = (GridView) album.findViewById(R.id.image_grid);
        for (int i = 0; i < 2; i++) {
            images.getAdapter().getView(i, null, images).findViewById(R.id.image_grid_image).performClick();
        }
        click(album, R.id.image_grid_confirm);
        // Result code 23 on the album screen means both pictures were confirmed.
        waitUntil(() -> shadowOf(album).getResultCode() == 23);
    }

    @Test
    public void aJobsTalkersVisitorsAndApplicantsShowTheirResumes() throws Exception {
        server.employer.addJob("j1", returningEmployer("13800350008").companyId, "服务员");
        // two seekers sign up in 深圳 (a woman, a man, both having done 厨师), open the job and talk; then give their degree,
        // experience (1年, 10年以上), phone and 上海, talk again and apply; then change their phone, her name, his city (深圳)
        // and add two resume photos
        for (String[] s : new String[][]{{"13900350008", "李小花", "1", "1", "李小红", "1"}, {"13900350009", "王大明", "0", "11", "王大明", "3"}}) {
            MainActivity home = signUp(s[0], s[1], Integer.parseInt(s[2]));
            Activity job = OneBackendTest.findJob(this, home, "服务员");
            click(job, R.id.tv_chat);
            waitForStarted();
            // First save: the city still shows 深圳 from sign-up and row 1 picks 上海; the phone
            // becomes 137 plus the last eight digits, so 13900350008 becomes 13700350008.
            personalInfo(home, "深圳", Integer.parseInt(s[3]), 1, "137" + s[0].substring(3), s[1]);
            click(job, R.id.tv_chat);
            waitForStarted();
            click(job, R.id.tv_apply);
            waitUntil(() -> "已投递".equals(text(job, R.id.tv_apply)));
            // Second save, starting from 上海: a 136 phone, the later name, the later city, then the
            // two photos.
            twoPhotos(personalInfo(home, "上海", Integer.parseInt(s[3]), Integer.parseInt(s[5]), "136" + s[0].substring(3), s[4]));
        }
        DzMainActivity employer = (DzMainActivity) startAndLogIn("13800350008", R.id.btn_dz);
        ListView jobs = (ListView) employer.findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        jobs.getAdapter().getView(0, null, jobs).performClick();
        Activity job = next();
        // The 对接人 button's text counts both seekers who talked.
        waitUntil(() -> "截止目前共沟通2人".equals(text(job, R.id.tv_contract4)));
        // its 对接人 and 访客 rows: city (上海, 深圳), degree, experience as saved after the first visit, and the work done (not "暂无工作经历");
        // her row opens her card, with her two resume photos
        int[][] lists = {{R.id.tv_contract4, R.id.connect_list, R.id.dz_talllist_item_time_text, R.id.dz_talllist_item_favorite_text,
                R.id.dz_talllist_item_experience_text, R.id.dz_workjop_group_tv},
                {R.id.tv_resume4, R.id.lv_guest, R.id.current_city_title, R.id.dy_highest_degree, R.id.dy_work_experience_max, R.id.workPositionsNone}};
        // Each entry holds the button that opens the list, the list id, the three text ids that
        // are checked, and the id of the empty-work line that must be gone.
        for (int[] id : lists) {
            click(job, id[0]);
            ListView list = (ListView) next().findViewById(id[1]);
            waitUntil(() -> list.getAdapter().getCount() == 2);
            for (int i = 0; i < 2; i++) {
                View row = list.getAdapter().getView(i, null, list);
                // Row 0 is her, with 上海 本科 1年; row 1 is him, with 深圳 本科 10年以上.
                assertEquals(i == 0 ? "上海 本科 1年" : "深圳 本科 10年以上", text(row, id[2]) + " " + text(row, id[3]) + " " + text(row, id[4]));
                assertEquals(View.GONE, row.findViewById(id[5]).getVisibility());
            }
            list.getAdapter().getView(0, null, list).performClick();
            Activity card = next();
            // Advancing the main looper by 300 ms lets delayed work on the card run before its
            // photos are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            waitUntil(() -> ((ViewGroup) card.findViewById(R.id.person_photos)).getChildCount() == 2);
        }
        // its 收到的简历: the name, city and experience as they are now, the woman's girl icon
        click(job, R.id.tv_candidate);
        ListView applicants = (ListView) next().findViewById(R.id.lv_candidate);
        waitUntil(() -> applicants.getAdapter().getCount() == 2);
        View her = applicants.getAdapter().getView(0, null, applicants), him = applicants.getAdapter().getView(1, null, applicants);
        assertEquals("李小红 上海 1年 王大明 深圳 10年以上", text(her, R.id.dz_tv_user_name) + " " + text(her, R.id.dz_tv_city) + " " + text(her, R.id.dz_tv_work_exp) + " "
                + text(him, R.id.dz_tv_user_name) + " " + text(him, R.id.dz_tv_city) + " " + text(him, R.id.dz_tv_work_exp));
        // The gender icon's fill color is compared with the fixed ARGB value that marks her as a
        // woman.
        assertEquals(0xFFFF6699, ((GradientDrawable) ((ImageView) her.findViewById(R.id.dz_iv_gender)).getDrawable()).getColor().getDefaultColor());
        // its 招聘快报: the message about her application opens it (her name and photos now), where 联系 and 打电话 dial the
        // number she has now, and 不考虑 marks it
        click(employer, R.id.bottom_tab_3);
        waitUntil(() -> employer.findViewById(R.id.rl_recruit_message).isShown());
        click(employer, R.id.rl_recruit_message);
        ListView messages = (ListView) next().findViewById(R.id.message_list);
        // Four messages in all; the one at index 1 is about her application.
        waitUntil(() -> messages.getAdapter().getCount() == 4);
        // The same message is opened twice: the first 不考虑 gives one toast, and the second gives
        // the already-marked toast.
        for (String marked : new String[]{"您已设置为不考虑", "已设置为不考虑"}) {
            messages.getAdapter().getView(1, null, messages).findViewById(R.id.dz_msg_item_content_layout).performClick();
            Activity resume = next();
            waitUntil(() -> "李小红".equals(text(resume, R.id.tv_name)));
            assertEquals(2, ((ViewGroup) resume.findViewById(R.id.ll_photo)).getChildCount());
            click(resume, R.id.tv_contact);
            // The number dialled is her latest phone, 136 plus her digits, not the one she signed
            // up with.
            assertEquals("tel:13600350008", waitForStarted().getDataString());
            click(resume, R.id.tv_call);
            assertEquals("tel:13600350008", waitForStarted().getDataString());
            click(resume, R.id.tv_not_consider);
            waitUntil(() -> marked.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theFindJobTabAsksForTheBasicInfoUntilItIsSaved() throws Exception {
        MainActivity home = startAsSeeker("13900350002");
        assertEquals("完善个人信息，领取求职红包", findJobPrompt(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.find_job_getred_envelope_layout).getVisibility());
        fillBasicInfo(home);
        MainActivity again = (MainActivity) startAndLogIn("13900350002", R.id.btn_job);
        // Once the basic info is saved, a fresh login shows an empty prompt and hides the
        // red-envelope row.
        assertEquals("", findJobPrompt(again));
        assertEquals(View.GONE, again.findViewById(R.id.find_job_getred_envelope_layout).getVisibility());
    }

    @Test
    public void aResumeWithoutTheBasicInfoIsNotSent() throws Exception {
        MainActivity home = startAsSeeker("13900350003");
        // A job card from a company; its 投递 button is tried before and after the resume is
        // complete.
        companyWrites("13800350003", "招服务员", "type", "job", "job_id", "j1", "merchant_id", "m1");
        chats(home).performItemClick(null, 0, 0);
        ListView messages = (ListView) next().findViewById(R.id.message_list);
        // The card is the last message; the same row view is clicked again after the resume is
        // completed.
        View card = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
        card.findViewById(R.id.btn_post_resume).performClick();
        waitUntil(() -> "您的简历还不完整，完善后才能投递".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message)));

        // Row 4 picks 杭州 as the city; fillBasicInfo then saves the basic info on top of it.
        personalInfo(home, "北京", 1, 4, "13700350003", "张三");
        fillBasicInfo(home);
        card.findViewById(R.id.btn_post_resume).performClick();
        waitUntil(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
        // the save kept the city picked in 个人信息
        click(myResume(home), R.id.resume_personal_info);
        Activity info = next();
        // Still 杭州, so saving the basic info did not overwrite the city.
        waitUntil(() -> "杭州".equals(text(info, R.id.city_text)));
    }

    /** From a new install (no settings, no one signed in to chat), the login screen's WeChat sign-in; the screen it opens. */
    private Activity weChat() throws Exception {
        // Clears the app's settings and its chat sign-in before the splash is opened.
        newInstall();
        open(new Intent(app, SplashActivity.class));
        click(next(), R.id.tv_wechat_login);
        return next();
    }

    @Test
    public void theEmployersMineTabShowsItsNameOnANewInstall() throws Exception {
        DzMainActivity home = startAsEmployer("13800350004");
        click(home, R.id.bottom_tab_4);
        waitUntil(() -> "王经理".equals(text(home, R.id.tv_my_name)));
        // and with WeChat: bound to the phone the first time, the seeker home signed in as it, then straight home
        Activity bind = weChat();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800350004");
        // The old code is dropped so the wait below sees only the newly sent code.
        server.login.codes.remove("13800350004");
        click(bind, R.id.btn_get_code);
        waitUntil(() -> server.login.codes.get("13800350004") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.login.codes.get("13800350004"));
        click(bind, R.id.btn_submit);
        MainActivity seeker = (MainActivity) next();
        // A different company's chat is used to check which id the reply goes out from.
        String company = companyWrites("13800350014", "你好");
        click(seeker, R.id.bottom_tab_4);
        waitUntil(() -> "王经理".equals(text(seeker, R.id.my_name)));
        // a chat sent from there goes out as the bound account
        chats(seeker).performItemClick(null, 0, 0);
        ChatActivity chat = (ChatActivity) next();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("在的");
        click(chat, R.id.btn_send);
        LoginRoutes.Account bound = server.login.accounts.get("13800350004");
        // The bound seeker's message is sent as "dy" plus the bound account's user id.
        assertEquals("dy" + bound.userId, EMClient.getInstance().chatManager().getConversation(company).getLastMessage().getFrom());
        // at the next start, as 商家: the employer home with its company's job
        server.employer.addJob("j1", bound.companyId, "服务员");
        open(new Intent(app, SplashActivity.class));
        Activity choice = next();
        waitForReplies();
        click(choice, R.id.btn_dz);
        ListView jobs = (ListView) ((DzMainActivity) next()).findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        // A second WeChat sign-in now goes straight to the employer home, with no binding step.
        DzMainActivity again = (DzMainActivity) weChat();
        click(again, R.id.bottom_tab_4);
        waitUntil(() -> "王经理".equals(text(again, R.id.tv_my_name)));
        // where a reply to a seeker goes out as its company
        String seekerChat = "dy" + returningSeeker("13900350014").userId;
        EMClient.getInstance().chatManager().deliverIncomingText(seekerChat, "在吗");
        click(again, R.id.bottom_tab_3);
        // Two conversations are expected; the click picks the one at index 1.
        waitUntil(() -> ((ListView) again.findViewById(R.id.conversation_list)).getAdapter().getCount() == 2);
        ((ListView) again.findViewById(R.id.conversation_list)).performItemClick(null, 1, 1);
        ChatActivity reply = (ChatActivity) next();
        ((EditText) reply.findViewById(R.id.et_sendmessage)).setText("在的");
        click(reply, R.id.btn_send);
        // The employer's reply is sent as "dz" plus the company id, not as the user.
        assertEquals("dz" + bound.companyId, EMClient.getInstance().chatManager().getConversation(seekerChat).getLastMessage().getFrom());
    }

    @Test
    public void theSeekersChatWithACompanyShowsItsNameStoreAndDistance() throws Exception {
        System.setProperty("baidu.location", "39.91,116.41");
        try {
            MainActivity home = startAsSeeker("13900350005");
            findJobPrompt(home); // the find-job tab, which reports where the seeker is
            String company = companyWrites("13800350005", "明天来面试吧");
            // its store saved at a place picked
            server.store.of(company.substring(2)).get(0).put("lat", "39.92");
            server.store.of(company.substring(2)).get(0).put("lng", "116.41");
            ListView chats = chats(home);
            // The conversation row shows the company contact's name in android.R.id.text1.
            waitUntil(() -> "王经理".equals(text(chats.getAdapter().getView(0, null, chats), android.R.id.text1)));
            chats.performItemClick(null, 0, 0);
            ChatActivity chat = (ChatActivity) next();
            assertEquals("王经理", text(chat, R.id.tv_title));
            waitUntil(() -> "王经理".equals(text(chat, R.id.tv_user_name)));
            assertEquals("一号店", text(chat, R.id.tv_subtitle));
            assertEquals("1.1km", text(chat, R.id.tv_dist));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void aTopicIsSignedWithTheSeekersName() throws Exception {
        // ChoosePicActivity.chosen is a static list, so it is cleared first to keep picks from
        // earlier tests out of this post.
        ChoosePicActivity.chosen.clear();
        MainActivity home = startAsSeeker("13900350006");
        click(home, R.id.bottom_tab_3);
        waitUntil(() -> home.findViewById(R.id.found_academy).isShown());
        click(home, R.id.found_academy);
        // Built through a controller, so the academy screen can be paused and resumed later to
        // reload its topics.
        ActivityController<AcademyActivity> academy = Robolectric.buildActivity(AcademyActivity.class, waitForStarted()).setup();
        click(academy.get(), R.id.tv_post);
        Activity post = next();
        ((EditText) post.findViewById(R.id.et_content)).setText("今天找到了新工作");
        click(post, R.id.tv_submit);
        waitUntil(post::isFinishing);
        // Pausing and resuming is what brings the new topic into the list.
        academy.pause().resume();
        ListView topics = (ListView) academy.get().findViewById(R.id.lv_topics);
        waitUntil(() -> topics.getAdapter().getCount() == 1);
        topics.performItemClick(null, 0, 0);
        Activity detail = next();
        // The topic is signed with the name the backend holds for this seeker.
        waitUntil(() -> "张三".equals(text(detail, R.id.tv_nickname)));
    }

    @Test
    public void grabbingLuckyMoneyShowsTheSeekersPositionsAndOwnCounts() throws Exception {
        // another seeker has grabbed this round already
        server.money.grabbed.add(json("hb_id", "g0", "money", "5", "job_id", "j0", "job_title", "服务员", "talk_id", "dz9", "grabber", "u9"));
        server.money.grabsUsed.put("u9", 3);
        MainActivity home = signUp("13900350007", "李小花", 0);
        click(home, R.id.bottom_tab_2);
        waitUntil(() -> home.findViewById(R.id.find_job_grab_red_envelope).isShown());
        click(home, R.id.find_job_grab_red_envelope);
        Activity grab = next();
        // The positions come from signUp: 服务员 as wanted and 厨师 as done.
        waitUntil(() -> "服务员".equals(text(grab, R.id.grab_first_position)));
        assertEquals("厨师", text(grab, R.id.grab_second_position));
        assertEquals("已抢到0个红包", text(grab, R.id.grab_grabbed_count));
        // Three grabs remain for her even though u9 has used three.
        assertEquals("本时段还可抢3次", text(grab, R.id.grab_remain_count));
        click(grab, R.id.grab_history);
        Activity history = next();
        // She has grabbed nothing, so the history shows its empty state.
        waitUntil(() -> history.findViewById(R.id.grab_history_empty).isShown());
    }
}
