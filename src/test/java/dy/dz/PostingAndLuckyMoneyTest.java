/*
 * Runs whole journeys from each home: the employer's DzMainActivity through startWithJob or
 * startAsEmployer, and the seeker's MainActivity through startAsSeeker, covering posting and
 * editing jobs, linking stores, arranging and accepting interviews in chat, grabbing and paying
 * lucky money, and picking a licence term. Helpers seed the test server before the app starts: a
 * returning employer's company, one store m1, an optional job j1 and an industry with position 31,
 * while published() stores the fields the app would have sent for j1. Each step clicks a view,
 * takes the started activity with next() or waitForStarted(), and waits on UI or server state.
 * PayTask.resultStatus is static and chat conversations live in the EMClient instance, so tests
 * put them back when they finish.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.chat.EMClient;

import dy.job.MainActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.server.JobRoutes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 31: posting, interviews and lucky money, each from the start (the employer's or the job seeker's home). */
public class PostingAndLuckyMoneyTest extends ServerTestBase {

    @After
    public void unpaid() {
        // resultStatus is a static field; resetting it after each test keeps the "9000" that the
        // payment test sets from reaching later tests.
        PayTask.resultStatus = "6001";
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Set by startWithJob before it calls store(), which copies it into each store's uid; store()
     * must not run before that.
     */
    private String company;

    /** A returning employer (its company in company) whose company has the job j1 (a title, or none): its home. */
    private DzMainActivity startWithJob(String phone, String title) throws Exception {
        company = returningEmployer(phone).companyId;
        // Clears stores left by account creation, so m1 is the company's only store and the form's
        // default.
        server.store.merchants.clear();
        store("m1", "一号店", "东街1号");
        // A null title skips j1, leaving the company without jobs for the new-job form.
        if (title != null) {
            server.employer.addJob("j1", company, title);
        }
        // Industry 3 holds position 31; pickPosition(home, 0) chooses from this list, and the
        // configs keyed "31" fill the form.
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions", Arrays.asList(json("position_id", "31", "title", "服务员"))));
        // btn_dz is the employer entry, so the home returned is DzMainActivity.
        return (DzMainActivity) startAndLogIn(phone, R.id.btn_dz);
    }

    /** A store of the company in 北京, as its own sign-up or an earlier save left it. */
    private void store(String id, String title, String address) {
        // The LinkedHashMap keeps the keys in the order listed; city id 1 goes with the city name.
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String[] kv : new String[][]{{"merchant_id", id}, {"uid", company}, {"full_name", title}, {"company_title", title},
                {"address", address}, {"city_id", "1"}, {"city", "北京"}}) {
            m.put(kv[0], kv[1]);
        }
        server.store.merchants.put(id, m);
    }

    /** What the app posted for the job. */
    @SuppressWarnings("unchecked")
    private Map<String, String> posted(String jobId) {
        // Reads the map kept under "posted" on the server's job; the cast is unchecked because the
        // job map holds Object values.
        return (Map<String, String>) server.employer.jobs.get(jobId).get("posted");
    }

    /** Opens the detail of the company's only job from the home's job list. */
    private Activity jobDetail(DzMainActivity home) throws Exception {
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        // Waits for exactly one row, so callers must give the company j1 and no other job.
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        jobs.getAdapter().getView(0, null, jobs).performClick();
        return next();
    }

    @Test
    public void theWorkShiftPickedOnTheNewJobFormIsPublished() throws Exception {
        DzMainActivity home = startWithJob("13800000312", null);
        // The config's work_time 白班 is the default shift the form shows in tv_phone.
        server.posting.configs.put("31", json("head_count", "5人", "base_treatment", "3000-4000", "gender", "不限", "age", "18-30",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00", "welfare_tags", "包吃"));
        Activity add = pickPosition(home, 0);
        waitUntil(() -> "白班".equals(text(add, R.id.tv_phone)));
        add.findViewById(R.id.job_mode_layout).performClick();
        ListView shifts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.xm_category_list_id);
        // Row 1 of the shift dialog is 晚班, which the form shows at once and later submits as
        // work_time.
        shifts.getAdapter().getView(1, null, shifts).performClick();
        assertEquals("晚班", text(add, R.id.tv_phone));
        add.findViewById(R.id.ll_self_intro).performClick();
        // receiveResult hands the intro editor's result straight to the form without running the
        // editor.
        shadowOf(add).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "负责点餐"));
        waitForReplies(); // the form's default store
        add.findViewById(R.id.submit).performClick();
        // Submit starts a screen carrying the new jobId; the map posted for that id holds the
        // picked shift.
        assertEquals("晚班", posted(waitForStarted().getStringExtra("jobId")).get("work_time"));
    }

    /** The job j1 as published, at the store m1. */
    private void published() {
        Map<String, String> job = new LinkedHashMap<String, String>();
        for (String[] kv : new String[][]{{"title", "服务员"}, {"position_id", "31"}, {"industry_id", "3"}, {"head_count", "5人"},
                {"base_treatment", "3000"}, {"gender", "不限"}, {"age", "18-30"}, {"work_experience", "不限"}, {"res_time", "单休"},
                {"work_time", "白班"}, {"merchant_ids", "m1"}, {"welfare_tags", "包吃"}, {"description", "点餐"}}) {
            job.put(kv[0], kv[1]);
        }
        // Kept under "posted" on j1, where posted() reads it and the edit screen shows res_time
        // 单休.
        server.employer.jobs.get("j1").put("posted", job);
    }

    @Test
    public void theJobsStoresShowTickedAndTheTicksAreSaved() throws Exception {
        Activity detail = jobDetail(startWithJob("13800000313", "服务员"));
        published();
        // m2 is added after publishing, so it is not in merchant_ids; the list then has three rows
        // for two stores, with m1 at index 1 ticked and m2 at index 2 not.
        store("m2", "二号店", "西街2号");
        detail.findViewById(R.id.tv_merchant_count).performClick();
        RelevanceStoreActivity stores = (RelevanceStoreActivity) next();
        ListView list = (ListView) stores.findViewById(R.id.merchant_list);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals(1, RelevanceStoreActivity.getMerchantList(stores).get(1).is_checked);
        assertEquals(0, RelevanceStoreActivity.getMerchantList(stores).get(2).is_checked);
        // Ticking m2 and submitting saves both stores, in list order, as "m1,m2".
        list.getAdapter().getView(2, null, list).findViewById(R.id.shop_layout).performClick();
        stores.findViewById(R.id.submit).performClick();
        waitUntil(stores::isFinishing);
        assertEquals("m1,m2", posted("j1").get("merchant_ids"));
    }

    @Test
    public void theRestTypePickedUnderMoreConditionsIsPublished() throws Exception {
        Activity detail = jobDetail(startWithJob("13800000314", "服务员"));
        published();
        // One known welfare tag, so the edit form's welfare group has one child.
        server.posting.welfareTags.add("包吃");
        // The title opens the preview, whose edit button opens the edit form.
        detail.findViewById(R.id.tv_position_title).performClick();
        next().findViewById(R.id.preview_edit).performClick();
        Activity edit = next();
        waitUntil(() -> "单休".equals(text(edit, R.id.edit_res_time)) && ((ViewGroup) edit.findViewById(R.id.edit_welfare_group)).getChildCount() == 1);
        edit.findViewById(R.id.edit_more_layout).performClick();
        Intent moreIntent = waitForStarted();
        // open() builds the more-conditions screen from the edit form's intent; its result code
        // and data are then passed back by hand with receiveResult, since Robolectric does not
        // link the two.
        Activity more = open(moreIntent);
        more.findViewById(R.id.tv_rest_type).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list);
        // Row 1 of the rest-type choices is the one expected published, 双休, replacing 单休.
        choices.getAdapter().getView(1, null, choices).performClick();
        more.findViewById(R.id.tv_confirm).performClick();
        shadowOf(edit).receiveResult(moreIntent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        edit.findViewById(R.id.submit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("双休", posted("j1").get("res_time"));
    }

    @Test
    public void anInterviewArrangedFromAChatCardIsListedFromThatChat() throws Exception {
        DzMainActivity home = startWithJob("13800000315", "服务员");
        // Application a1 from user 41 for j1, with a resume for 41 so the appointment screen can
        // load.
        server.candidate.addApply("a1", "41", "j1", "张三");
        server.message.resumes.put("41", json("full_name", "张三", "profile", "服务员", "resume_id", "r1"));
        home.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> home.findViewById(R.id.conversation_list) != null);
        // The message arrives from dy41 (dy plus user 41) with a type attribute of interview,
        // which the chat shows as a card with a detail button.
        EMClient.getInstance().chatManager().deliverIncomingText("dy41", "面试邀请", "type", "interview");
        ListView chats = (ListView) home.findViewById(R.id.conversation_list);
        waitUntil(() -> chats.getAdapter().getCount() > 0);
        // The newest conversation is last in the list; performItemClick works without a row view.
        chats.performItemClick(null, chats.getAdapter().getCount() - 1, 0);
        Activity chat = next();
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages).findViewById(R.id.btn_detail).performClick();
        Activity appointment = next();
        waitUntil(() -> "服务员".equals(text(appointment, R.id.tv_job)));
        // arrangeInterview fills and sends the appointment, which the server records with apply_id
        // a1.
        arrangeInterview(appointment);
        assertEquals("a1", server.candidate.interviews.get(0).get("apply_id"));

        chat.findViewById(R.id.rl_interview).performClick();
        ListView interviews = (ListView) next().findViewById(R.id.lv_interview);
        waitUntil(() -> interviews.getAdapter().getCount() == 1);
        // Sent again from the invite history card: a second interview with that person, awaiting acceptance.
        chat.findViewById(R.id.rl_interview_history).performClick();
        // The history card is waited for until its invite button is visible, since the card
        // arrives asynchronously.
        waitUntil(() -> messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages).findViewById(R.id.tv_invite_1).getVisibility() == View.VISIBLE);
        messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages).findViewById(R.id.tv_invite_1).performClick();
        waitUntil(() -> server.candidate.interviews.size() == 2);
        assertEquals("41", server.candidate.interviews.get(1).get("user_id"));
        assertEquals("待接受", server.candidate.interviews.get(1).get("route"));
        // Removes the conversation from the shared chat manager so later tests do not see it.
        EMClient.getInstance().chatManager().deleteConversation("dy41", true);
    }

    /** The seeker's chat with an employer shows the interview that employer arranged; confirming its card accepts it. */
    @Test
    public void theSeekerConfirmsInTheChatTheInterviewItsEmployerArranged() throws Exception {
        MainActivity home = startAsSeeker("13800000319");
        Map<String, String> interview = new LinkedHashMap<String, String>();
        // json(...).forEach copies into a mutable String map the server stores as is, so the test
        // can poll that same map for the route the app changes.
        json("interview_id", "i1", "company_id", "c9", "job_id", "j1", "user_id", server.login.accounts.get("13800000319").userId, "title", "服务员",
                "interview_time", "明天10点", "address", "人民路1号", "first_salary", "4000", "contact", "王经理", "phone_number", "13900000000",
                "route", "待接受", "status", "1").forEach((k, v) -> interview.put(k, (String) v));
        server.candidate.interviews.add(interview);
        // The sender dzc9 is dz plus company c9, matching the interview's company_id so the chat
        // can find it.
        EMClient.getInstance().chatManager().deliverIncomingText("dzc9", "面试邀请", "type", "interview", "interview_id", "i1");
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> ((ListView) home.findViewById(R.id.conversation_list)).getAdapter().getCount() > 0);
        ListView chats = (ListView) home.findViewById(R.id.conversation_list);
        chats.performItemClick(null, chats.getAdapter().getCount() - 1, 0);
        Activity chat = next();
        waitUntil(() -> chat.findViewById(R.id.rl_interview).getVisibility() == View.VISIBLE);
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages).findViewById(R.id.btn_confirm).performClick();
        // Confirming the card changes the route in the stored interview to 已接受.
        waitUntil(() -> "已接受".equals(interview.get("route")));
        EMClient.getInstance().chatManager().deleteConversation("dzc9", true);
    }

    @Test
    public void theChatOfWonLuckyMoneyOpensWithItsEmployer() throws Exception {
        // One grabbable lucky money for j1 whose talk_id dz2 is the chat partner after winning.
        server.money.grabPool.add(json("hb_id", "g1", "money", "5", "job_id", "j1", "job_title", "服务员", "talk_id", "dz2", "company_true_name", "小店"));
        server.seeker.ads.add(json("ad_image", "", "link_type", "job", "link_id", "j1", "other_id", "m1"));
        MainActivity home = startAsSeeker("13800000317");
        home.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> home.findViewById(R.id.find_job_grab_red_envelope) != null);
        home.findViewById(R.id.find_job_grab_red_envelope).performClick();
        Activity grab = next();
        // One lucky money shown, with three grabs left in this time slot.
        waitUntil(() -> text(grab, R.id.grab_redpack_count).equals("1") && text(grab, R.id.grab_remain_count).equals("本时段还可抢3次"));
        grab.findViewById(R.id.grab_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.grab_result_chat).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.grab_result_chat).performClick();
        // The result dialog's chat button opens chat with the talk_id of the money won.
        assertEquals("dz2", waitForStarted().getStringExtra("userId"));
    }

    /** The seeker opens the job its employer arranged an interview for, that interview's status, and accepts it. */
    @Test
    public void theInterviewStatusShowsItIsAcceptedAfterAccepting() throws Exception {
        // The ad links to j1, which the banner opens; the interview for j1 makes the job screen
        // show its interview status.
        server.job.jobs.add(JobRoutes.job("j1", "服务员", "小店", "4000元/月"));
        server.seeker.ads.add(json("ad_image", "", "link_type", "job", "link_id", "j1", "other_id", "m1"));
        MainActivity home = startAsSeeker("13800000318");
        Map<String, String> interview = new LinkedHashMap<String, String>();
        json("interview_id", "i1", "job_id", "j1", "user_id", server.login.accounts.get("13800000318").userId, "title", "服务员", "interview_time", "明天10点",
                "address", "人民路1号", "first_salary", "4000", "contact", "王经理", "phone_number", "13900000000", "route", "待接受", "status", "1")
                .forEach((k, v) -> interview.put(k, (String) v));
        server.candidate.interviews.add(interview);
        home.findViewById(R.id.bottom_tab_2).performClick();
        // Waits until the find-job fragment tagged tab1 has its index reply and the banner exists,
        // since the banner is built from that reply.
        waitUntil(() -> dy.fragment.FindJobNewFragment.getIndexResp((dy.fragment.FindJobNewFragment) home.getSupportFragmentManager().findFragmentByTag("tab1")) != null
                && home.findViewById(R.id.banner_image) != null);
        home.findViewById(R.id.banner_image).performClick();
        Activity job = next();
        waitUntil(() -> job.findViewById(R.id.tv_interview_status).getVisibility() == View.VISIBLE);
        job.findViewById(R.id.tv_interview_status).performClick();
        Activity status = next();
        waitUntil(() -> "人民路1号".equals(text(status, R.id.interview_address)));
        status.findViewById(R.id.interview_invitation).performClick();
        Intent invitation = waitForStarted();
        Activity detail = open(invitation);
        waitUntil(() -> "4000元/月".equals(text(detail, R.id.appointment_salary)));
        detail.findViewById(R.id.appointment_accept).performClick();
        waitUntil(detail::isFinishing);
        // The status screen gets the detail screen's result code with no data, as if returning
        // from it, and then shows the accepted route.
        shadowOf(status).receiveResult(invitation, shadowOf(detail).getResultCode(), null);
        waitUntil(() -> "已接受".equals(text(status, R.id.interview_route)));
    }

    @Test
    public void theLicenceTermPickedIsTheOneShown() throws Exception {
        DzMainActivity home = startAsEmployer("13800000319");
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(R.id.row_my_auth).isShown());
        home.findViewById(R.id.row_my_auth).performClick();
        Activity all = next();
        waitForReplies();
        // Picking the term twice shows the same date both times, so a second pick does not change
        // what the first set.
        for (int i = 0; i < 2; i++) {
            all.findViewById(R.id.tv_up_time).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            assertEquals("2017-07-15", text(all, R.id.degree));
        }
    }

    /** The lucky money mark on the company's only job, as its home shows it from a fresh start. */
    private int redPackMark(String phone) throws Exception {
        // Signs in fresh each call, so the row reflects the server's state for the job at that
        // moment.
        ListView jobs = (ListView) startAndLogIn(phone, R.id.btn_dz).findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        return jobs.getAdapter().getView(0, null, jobs).findViewById(R.id.rl_redpack).getVisibility();
    }

    @Test
    public void luckyMoneyIsPaidAndThenListedInTheHistory() throws Exception {
        Activity detail = jobDetail(startWithJob("13800000311", "服务员"));
        detail.findViewById(R.id.tv_lucky_money).performClick();
        Activity number = next();
        // Option 2 is 20 people; at the shown total the payment screen reads ￥20.00 for 20 of
        // them.
        waitUntil(() -> text(number, R.id.number_people2).equals("20"));
        number.findViewById(R.id.number_option2).performClick();
        number.findViewById(R.id.number_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Activity pay = next();
        waitUntil(() -> text(pay, R.id.tv_pay_total).equals("￥20.00"));
        assertEquals("20", text(pay, R.id.tv_pay_count));
        pay.findViewById(R.id.bt_wxpay).performClick();
        // The first pay button only toasts a cancel, and the second fails while the status is not
        // "9000"; afterwards the job still has no lucky money mark.
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.bt_alipay).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, redPackMark("13800000311"));
        // With "9000" payment succeeds, the pay screen finishes and the job row shows the lucky
        // money mark.
        PayTask.resultStatus = "9000";
        pay.findViewById(R.id.bt_alipay).performClick();
        waitUntil(pay::isFinishing);
        assertEquals(View.VISIBLE, redPackMark("13800000311"));
        ListView history = (ListView) open(new Intent(app, DzLuckyMoneyHistoryActivity.class)).findViewById(R.id.history_list_view);
        waitUntil(() -> history.getAdapter().getCount() == 1);
        // The history adapter's items are plain strings: job title, count and total.
        assertEquals("服务员红包  20个 ￥20.00", history.getAdapter().getItem(0));
    }
}
