/*
 * Robolectric tests that run the employer app (DzMainActivity) and the seeker app (MainActivity)
 * against the one backend held in `server`, and check that what one side does shows up on the
 * other. The @Before method seeds a catalogue of two positions with form defaults, plus a seeker
 * banner. In most tests the employer posts through the real form with post(), and a seeker finds
 * the job with findJob() and applies or chats. The employer then logs in again with startAndLogIn
 * and reads the result from its own screens. Every wait polls with waitUntil, and screens the app
 * launches are picked up with next() or waitForStarted().
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import dy.dz.DzMainActivity;
import dy.fragment.FindJobNewFragment;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 35: what the employer and the job seeker do, each from the start, reaches the other on the one backend. */
public class OneBackendTest extends ServerTestBase {

    /**
     * The employer's phone, which is also its key in server.login.accounts; every test here signs
     * this same account in again.
     */
    private static final String EMPLOYER = "13800000351";

    /**
     * Reads a TextView's text by id from an activity; the cast fails if the id names another kind
     * of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity overload, but searches inside a list row or other view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The operator's positions (服务员, 收银员) with their form defaults, and a banner on the seeker's home. */
    @Before
    public void catalogue() {
        // A single industry; its position order is the order post() indexes, so 0 posts 服务员 (31)
        // and 1 posts 收银员 (32).
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions",
                Arrays.asList(json("position_id", "31", "title", "服务员"), json("position_id", "32", "title", "收银员"))));
        for (String position : new String[]{"31", "32"}) {
            // Both positions get the same defaults; the "5人" head count is the value post() waits
            // to see before it touches the form.
            server.posting.configs.put(position, json("head_count", "5人", "base_treatment", "4000", "gender", "不限", "age", "18-30",
                    "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00", "welfare_tags", "包吃"));
        }
        // The banner has an empty image and links to a URL.
        server.seeker.ads.add(json("ad_image", "", "link_type", "url", "link_url", "http://ad.example"));
    }

    /** The employer posts the positions (by their index in the catalogue) through the form, from its home. */
    private void post(DzMainActivity home, int... positions) throws Exception {
        // Each index gets its own pass through the form, so post(home, 0, 1) submits two separate
        // jobs.
        for (int position : positions) {
            Activity add = pickPosition(home, position);
            // The head count appearing means the position's defaults have loaded into the form;
            // waiting here keeps the later submit from going out before the defaults are filled
            // in.
            waitUntil(() -> "5人".equals(text(add, R.id.head_count_text)));
            add.findViewById(R.id.ll_self_intro).performClick();
            // The self-intro row starts an editor, but its reply is delivered by hand: the started
            // intent is answered with RESULT_OK and a "selfIntroduce" extra of 勤快.
            shadowOf(add).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "勤快"));
            waitForReplies(); // the form's default store
            // Submitting only after every pending reply has arrived makes the post carry the
            // stored defaults.
            add.findViewById(R.id.submit).performClick();
            // The screen the submit starts is collected here, so the next position is picked only
            // after this post is sent.
            waitForStarted();
        }
    }

    /**
     * Runs the shared static helper with this test as the base.
     */
    private Activity findJob(MainActivity home, String title) throws Exception {
        return findJob(this, home, title);
    }

    /** The seeker's find-job tab, once it lists the job of that title; opens its detail. */
    static Activity findJob(ServerTestBase t, MainActivity home, String title) throws Exception {
        // The second bottom tab shows the find-job fragment, which is registered under the tag
        // "tab1".
        home.findViewById(R.id.bottom_tab_2).performClick();
        // One-element arrays let the lambda pass out the fragment and the matching row, because
        // captured locals must be effectively final.
        FindJobNewFragment[] f = new FindJobNewFragment[1];
        int[] row = new int[1];
        t.waitUntil(() -> {
            f[0] = (FindJobNewFragment) home.getSupportFragmentManager().findFragmentByTag("tab1");
            // The fragment and its list are read again on each poll, because the list fills in
            // later; the loop stops at the first title that matches, which leaves row[0] on that
            // row.
            for (row[0] = 0; row[0] < FindJobNewFragment.getJobList(f[0]).size(); row[0]++) {
                if (title.equals(FindJobNewFragment.getJobList(f[0]).get(row[0]).job_title)) {
                    return true;
                }
            }
            return false;
        });
        ListView list = (ListView) f[0].getView().findViewById(R.id.find_job_list_view);
        // A fresh row view is built from the adapter and clicked, which runs the row's own click
        // handling and opens the job detail.
        FindJobNewFragment.getJobListAdapter(f[0]).getView(row[0], null, list).performClick();
        Activity detail = t.next();
        // The detail counts as ready only once it shows the same title.
        t.waitUntil(() -> title.equals(text(detail, R.id.tv_job_title)));
        return detail;
    }

    /** The row of the picker list that shows the title. */
    private static View row(ListView list, String title) {
        // Builds each row in turn and returns the first whose item_text equals the title; if none
        // matches, an AssertionError fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(text(row, R.id.item_text))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void apply(Activity detail) throws Exception {
        // Tapping 投递 on the seeker's job detail; callers then wait for the label to read 已投递.
        detail.findViewById(R.id.tv_apply).performClick();
    }

    /** The employer's job of that title, opened from its home's job list. */
    private Activity employersJob(DzMainActivity home, String title) throws Exception {
        // Finds the row the same way findJob does, but in the employer home's recruit list and by
        // its tv_title text.
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        int[] row = new int[1];
        waitUntil(() -> {
            for (row[0] = 0; row[0] < jobs.getAdapter().getCount(); row[0]++) {
                if (title.equals(text(jobs.getAdapter().getView(row[0], null, jobs), R.id.tv_title))) {
                    return true;
                }
            }
            return false;
        });
        jobs.getAdapter().getView(row[0], null, jobs).performClick();
        Activity detail = next();
        // The employer's detail shows the title in tv_position_title, and waiting for it means the
        // detail has loaded.
        waitUntil(() -> title.equals(text(detail, R.id.tv_position_title)));
        return detail;
    }

    /** The job's candidates (its detail → 候选人), once it has one. */
    private ListView candidates(Activity job) throws Exception {
        // Waits for exactly one candidate row, so it only fits jobs with a single applicant at
        // that point.
        job.findViewById(R.id.tv_candidate).performClick();
        ListView list = (ListView) next().findViewById(R.id.lv_candidate);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        return list;
    }

    @Test
    public void aJobPostedByAnEmployerReachesJobSeekers() throws Exception {
        DzMainActivity home = startAsEmployer(EMPLOYER);
        // its store in 北京, as a sign-up at a place picked there leaves it
        server.store.of(server.login.accounts.get(EMPLOYER).companyId).get(0).put("city_id", "110100");
        server.store.of(server.login.accounts.get(EMPLOYER).companyId).get(0).put("city", "北京");
        post(home, 0);
        Activity detail = findJob(startAsSeeker("13900000351"), "服务员");
        // 一号店 is not set in this test; the company field must show the store name the backend
        // holds.
        waitUntil(() -> "一号店".equals(text(detail, R.id.tv_company)));
    }

    @Test
    public void anApplicationReachesTheCompanyThatPostedTheJob() throws Exception {
        post(startAsEmployer(EMPLOYER), 0);
        Activity job = findJob(startAsSeeker("13900000352"), "服务员");
        apply(job);
        // The label turning to 已投递 shows that the application was accepted, before the employer
        // looks for it.
        waitUntil(() -> "已投递".equals(text(job, R.id.tv_apply)));
        // Logging in with btn_dz chooses the employer side for the same account.
        DzMainActivity home = (DzMainActivity) startAndLogIn(EMPLOYER, R.id.btn_dz);
        ListView list = candidates(employersJob(home, "服务员"));
        // The name and city come from what the backend holds for a seeker started with
        // startAsSeeker; this test sets neither.
        assertEquals("张三", text(list.getAdapter().getView(0, null, list), R.id.dz_tv_user_name));
        assertEquals("北京", text(list.getAdapter().getView(0, null, list), R.id.dz_tv_city));
        // and a recruiting message about it, which lists the person (and one about the application itself)
        home.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> home.findViewById(R.id.rl_recruit_message).isShown());
        home.findViewById(R.id.rl_recruit_message).performClick();
        ListView messages = (ListView) next().findViewById(R.id.message_list);
        // Two messages are expected: one about the candidate and one about the application.
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        assertEquals("张三投递了服务员", ((dy.bean.MessageListItem) messages.getAdapter().getItem(0)).content);
        // Tapping the content of the first message opens the list of people it refers to, which
        // must hold one entry.
        messages.getAdapter().getView(0, null, messages).findViewById(R.id.dz_msg_item_content_layout).performClick();
        ListView people = (ListView) next().findViewById(R.id.message_list);
        waitUntil(() -> people.getAdapter().getCount() == 1);
    }

    @Test
    public void aJobsCountsAreItsVisitorsTalkersApplicationsAndStores() throws Exception {
        post(startAsEmployer(EMPLOYER), 0);
        // A second seeker who wants 服务员 but never opens the job; the detail's nearby count of 1个
        // is checked against this.
        otherSeeker("13900000354", "full_name", "李四", "expected_job_position", "服务员");
        Activity job = findJob(startAsSeeker("13900000353"), "服务员");
        // Opening the chat is what counts as a talk; the started chat screen is only collected,
        // not driven.
        job.findViewById(R.id.tv_chat).performClick();
        waitForStarted();
        apply(job);
        waitUntil(() -> "已投递".equals(text(job, R.id.tv_apply)));
        DzMainActivity home = (DzMainActivity) startAndLogIn(EMPLOYER, R.id.btn_dz);
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        View row = jobs.getAdapter().getView(0, null, jobs);
        assertEquals("1", text(row, R.id.tv_talkCount));
        assertEquals("1", text(row, R.id.tv_guestCount));
        // Both counts are new because the employer has not opened the job yet.
        assertEquals("new talk, new visitors", 2, redCounts(row));
        Activity detail = employersJob(home, "服务员");
        waitUntil(() -> "1".equals(text(detail, R.id.tv_resume_count)));
        // With no interview arranged, the interview count shows "-" rather than 0.
        assertEquals("-", text(detail, R.id.tv_interview_count));
        assertEquals("1", text(detail, R.id.tv_merchant_count));
        assertEquals("1个", text(detail, R.id.tv_near_person_count));
        // seen once its details were opened: back on the home
        shadowOf(home).receiveResult(detail.getIntent(), Activity.RESULT_CANCELED, null);
        waitUntil(() -> redCounts(jobs.getAdapter().getView(0, null, jobs)) == 0);
    }

    /** How many of the job row's talk and visitor counts show as new (red). */
    private int redCounts(View row) {
        // The red that marks a count as new, read from resources; each of the two counts adds 1
        // when its text has that color, so the result is 0 to 2.
        int red = app.getResources().getColor(R.color.Red47C), n = 0;
        for (int id : new int[]{R.id.tv_talkCount, R.id.tv_guestCount}) {
            // Compares the view's current text color, not its color state list.
            n += ((TextView) row.findViewById(id)).getCurrentTextColor() == red ? 1 : 0;
        }
        return n;
    }

    /** The seeker applies to each title; then the employer, back home, opens the chat card the seeker's
     *  chat brought and arranges the interview for the picked job. */
    private DzMainActivity interviewArranged(String seeker, String picked, String... titles) throws Exception {
        MainActivity seekerHome = startAsSeeker(seeker);
        for (String title : titles) {
            Activity job = findJob(seekerHome, title);
            apply(job);
            waitUntil(() -> "已投递".equals(text(job, R.id.tv_apply)));
        }
        // Seeker chat ids are "dy" plus the user id, and the incoming card below is sent from that
        // id.
        String userId = server.login.accounts.get(seeker).userId;
        DzMainActivity home = (DzMainActivity) startAndLogIn(EMPLOYER, R.id.btn_dz);
        home.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> home.findViewById(R.id.conversation_list) != null);
        // An incoming text with the attribute type=interview is shown as a card with a 详情 button.
        EMClient.getInstance().chatManager().deliverIncomingText("dy" + userId, "面试邀请", "type", "interview");
        ListView chats = (ListView) home.findViewById(R.id.conversation_list);
        waitUntil(() -> chats.getAdapter().getCount() > 0);
        // Clicks the last conversation row, where the seeker's chat is expected to be.
        chats.performItemClick(null, chats.getAdapter().getCount() - 1, 0);
        ListView messages = (ListView) next().findViewById(R.id.message_list);
        // The last message in the chat is the interview card just delivered.
        messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages).findViewById(R.id.btn_detail).performClick();
        Activity appointment = next();
        // Picking a job needs both the employer's positions and the interview detail to have
        // loaded, so both are waited for.
        waitUntil(() -> dy.dz.ChatAppointmentDetailActivity.getAllPositions((dy.dz.ChatAppointmentDetailActivity) appointment) != null
                && dy.dz.ChatAppointmentDetailActivity.getInterviewDetail((dy.dz.ChatAppointmentDetailActivity) appointment) != null);
        appointment.findViewById(R.id.tv_job).performClick();
        ListView jobs = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list);
        // The dialog's category list is searched by title, so the pick is by name, not by position
        // in the list.
        row(jobs, picked).performClick();
        waitUntil(() -> picked.equals(text(appointment, R.id.tv_job)));
        arrangeInterview(appointment);
        // EMClient is one instance for the whole process, so the conversation is deleted together
        // with its messages to keep it out of later steps.
        EMClient.getInstance().chatManager().deleteConversation("dy" + userId, true);
        return home;
    }

    @Test
    public void anInterviewFromAChatCardIsForThePickedJobsApplication() throws Exception {
        post(startAsEmployer(EMPLOYER), 0, 1);
        interviewArranged("13900000354", "收银员", "服务员", "收银员");
        Map<String, String> interview = server.candidate.interviews.get(0);
        // The seeker applied to both jobs; the interview must carry the picked job's title.
        assertEquals("收银员", interview.get("title"));
        // The interview's apply_id must lead to an application for that same job.
        assertEquals(interview.get("job_id"), server.candidate.applies.get(interview.get("apply_id")).get("job_id"));
    }

    @Test
    public void aRewardIsOnlyForAnInterviewedCandidateAndOnlyOnce() throws Exception {
        post(startAsEmployer(EMPLOYER), 0, 1);
        DzMainActivity home = interviewArranged("13900000355", "收银员", "服务员", "收银员");
        // The seeker applied to both jobs, but the interview is only for 收银员, so the reward on 服务员
        // must not be recorded.
        for (String title : new String[]{"服务员", "收银员"}) {
            ListView list = candidates(employersJob(home, title));
            list.getAdapter().getView(0, null, list).findViewById(R.id.dz_rl_candidate_item).performClick();
            Activity candidate = next();
            waitUntil(() -> "张三".equals(text(candidate, R.id.tv_name)));
            candidate.findViewById(R.id.tv_rewards).performClick();
            if (title.equals("收银员")) {
                // For the interviewed job, the first reward succeeds and a second is refused with
                // 已设置过奖励.
                waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
                candidate.findViewById(R.id.tv_rewards).performClick();
                waitUntil(() -> "已设置过奖励".equals(ShadowToast.getTextOfLatestToast()));
            }
            // Waiting for every reply after each job makes the final count include any reward the
            // 服务员 tap could have caused.
            waitForReplies();
        }
        // One reward in total: none for 服务员, and one, not two, for 收银员.
        assertEquals(1, server.candidate.rewards.size());
    }

    @Test
    public void anInvitationFromTheInterviewStoreReachesTheJobSeeker() throws Exception {
        post(startAsEmployer(EMPLOYER), 0, 1);
        DzMainActivity home = interviewArranged("13900000356", "服务员", "服务员");
        Activity job = employersJob(home, "服务员");
        // The interview arranged from the chat card shows as a count of 1 on the job.
        waitUntil(() -> "1".equals(text(job, R.id.tv_interview_count)));
        job.findViewById(R.id.tv_interview_count).performClick();
        Activity interviews = next();
        // The awaiting page comes from the interview screen's accessor; its page_list holds one
        // row.
        ListView awaiting = (ListView) dy.dz.InterviewActivityV2.getAwaitInterviewPage((dy.dz.InterviewActivityV2) interviews).findViewById(R.id.page_list);
        waitUntil(() -> awaiting.getAdapter().getCount() == 1);
        awaiting.performItemClick(null, 0, 0);
        Activity store = next();
        // The address shows that the store screen has loaded its data.
        waitUntil(() -> "人民路1号".equals(text(store, R.id.tv_address)));
        ListView jobs = (ListView) store.findViewById(R.id.lv_jobs);
        // Both posted jobs are listed for the store, and 收银员 is picked from them.
        waitUntil(() -> jobs.getAdapter().getCount() == 2);
        row(jobs, "收银员").performClick();
        store.findViewById(R.id.btn_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The store screen finishing means the invitation was confirmed.
        waitUntil(store::isFinishing);
        // The seeker logs in again and opens the invited job, which must now show an interview
        // status.
        Activity invited = findJob((MainActivity) startAndLogIn("13900000356", R.id.btn_job), "收银员");
        waitUntil(() -> invited.findViewById(R.id.tv_interview_status).getVisibility() == View.VISIBLE);
        // Two interviews: the one arranged for 服务员 from the chat, and the invitation to 收银员.
        assertEquals(2, server.candidate.interviews.size());
    }
}
