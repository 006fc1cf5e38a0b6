/*
 * Walks an employer from the home screen into the screens reached from the second tab and from a
 * posted job, with the test server holding each screen's data. employerWithJob seeds job j1,
 * application a1 from user u1 and that user's resume, then logs in. job opens the home's only job
 * row, candidateRow goes on to that job's only candidate, and found switches to the second tab and
 * returns one of its rows. Each test follows one path, waits for the loaded data and checks what
 * the server recorded.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The people screens from the "found" tab, and the candidate, interview and lucky money screens from a posted job. */
public class FoundAndCandidateEntriesTest extends ServerTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** As startAsEmployer, with the job "j1" the operator put up for the company before it signs in. */
    private DzMainActivity employerWithJob(String phone) throws Exception {
        // The job takes the returning account's company id, so it belongs to the company this
        // employer signs in as. The application's user u1 is the key of the resume put below.
        String company = returningEmployer(phone).companyId;
        server.employer.addJob("j1", company, "服务员");
        server.candidate.addApply("a1", "u1", "j1", "张三");
        server.message.resumes.put("u1", json("full_name", "张三", "profile", "勤快", "resume_id", "ru1"));
        // startAndLogIn is given R.id.btn_dz, and the employer route is expected to land on
        // DzMainActivity, hence the cast.
        return (DzMainActivity) startAndLogIn(phone, R.id.btn_dz);
    }

    /** From the home's job row to the job's screen. */
    private PositionDetailsActivity job(DzMainActivity home) throws Exception {
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        // Exactly one row is awaited, matching the single seeded job. Clicking that freshly
        // inflated row opens the job screen.
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        jobs.getAdapter().getView(0, null, jobs).performClick();
        return (PositionDetailsActivity) next();
    }

    private View candidateRow(DzMainActivity home) throws Exception {
        job(home).findViewById(R.id.tv_candidate).performClick();
        ListView list = (ListView) next().findViewById(R.id.lv_candidate);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    private View found(DzMainActivity home, int row) throws Exception {
        home.findViewById(R.id.bottom_tab_2).performClick();
        // The row is looked up on the home itself, once the second tab's layout has put a view
        // with that id in place.
        waitUntil(() -> home.findViewById(row) != null);
        return home.findViewById(row);
    }

    @Test
    public void foundTabOpensRemarkablePeopleWhoseRowShowsTheResume() throws Exception {
        // One other seeker with an expected position and a profile is seeded. Clicking the only
        // row on the first page is expected to show that profile in the panel.
        otherSeeker("13900000011", "expected_job_position", "服务员", "profile", "勤快");
        found(employerWithJob("13800000001"), R.id.rl_found_people).performClick();
        RemarkablePeopleActivity people = (RemarkablePeopleActivity) next();
        ListView list = (ListView) RemarkablePeopleActivity.getViewPager(people).getChildAt(0).findViewById(R.id.page_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        waitUntil(() -> "勤快".equals(text(people, R.id.tv_panel_profile)));
    }

    @Test
    public void foundTabOpensCardsAndTheLikedOnes() throws Exception {
        otherSeeker("13900000012");
        found(startAsEmployer("13800000002"), R.id.rl_found_person).performClick();
        SelectPersonActivity cards = (SelectPersonActivity) next();
        waitUntil(() -> SelectPersonActivity.getPersonList(cards).size() == 1);
        View panel = cards.findViewById(R.id.image_slide_panel);
        // Two touch events on the same row, 10 ms apart, form a drag from x 0 to x 300 over the
        // only card. Afterwards the liked grid is expected to hold that one person.
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 300, 10, 0));
        cards.findViewById(R.id.selectperson_right).performClick();
        GridView liked = (GridView) next().findViewById(R.id.gv_like);
        waitUntil(() -> liked.getAdapter().getCount() == 1);
    }

    @Test
    public void foundTabCardsBroadcastToPeopleNearbyAfterTheScan() throws Exception {
        otherSeeker("13900000014");
        DzMainActivity home = startAsEmployer("13800000004");
        found(home, R.id.rl_found_person).performClick();
        View broadcast = next().findViewById(R.id.tv_add);
        // The broadcast button is visible without any drag. The activity it starts is taken, then
        // a dialog is expected to report the one seeded nearby seeker.
        assertTrue(broadcast.isShown());
        broadcast.performClick();
        next();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        View message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("已向附近1位求职者广播", ((TextView) message).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The recorded broadcast must carry the company id that login stored.
        assertEquals(SharedPreferenceUtil.getInfoString(home, "companyid"), server.candidate.broadcasts.get(0).get("company_id"));
    }

    @Test
    public void aPostedJobsCandidateOpensAndIsRewarded() throws Exception {
        // This record links a1 to i1, so the reward set from the candidate screen is expected to
        // carry i1.
        Map<String, String> interview = new HashMap<String, String>();
        interview.put("apply_id", "a1");
        interview.put("interview_id", "i1");
        server.candidate.interviews.add(interview);
        candidateRow(employerWithJob("13800000003")).findViewById(R.id.dz_rl_candidate_item).performClick();
        DzCandidateDetailActivity detail = (DzCandidateDetailActivity) next();
        waitUntil(() -> "张三".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_rewards).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("i1", server.candidate.rewards.get(0).get("interview_id"));
    }

    @Test
    public void theChatPartnersResumeOpensFromTheChat() throws Exception {
        candidateRow(employerWithJob("13800000004")).findViewById(R.id.dz_ll_candidate_bind).performClick();
        next().findViewById(R.id.iv_user_head).performClick();
        DzCandidateDetailActivityChat resume = (DzCandidateDetailActivityChat) next();
        waitUntil(() -> "勤快".equals(text(resume, R.id.tv_profile)));
    }

    @Test
    public void anInterviewRowOpensItsInterviewToStoreTheResume() throws Exception {
        DzMainActivity home = employerWithJob("13800000005");
        // json2 returns a HashMap, so company_id can be put into it afterwards, once login has
        // stored the id.
        Map<String, String> interview = json2("apply_id", "a1", "user_id", "u1", "title", "服务员",
                "interview_time", "2026-12-20 10:00", "status", "1");
        interview.put("company_id", SharedPreferenceUtil.getInfoString(app, "companyid"));
        server.candidate.interviews.add(interview);
        job(home).findViewById(R.id.tv_interview_count).performClick();
        InterviewActivityV2 interviews = (InterviewActivityV2) next();
        ListView list = (ListView) InterviewActivityV2.getAwaitInterviewPage(interviews).findViewById(R.id.page_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // The click goes through the list's item click listener, not a row view. The store screen
        // is expected to receive position "0" and the seeded interview time.
        shadowOf(list).performItemClick(0);
        InterviewResumeStoreActivity store = (InterviewResumeStoreActivity) next();
        assertEquals("0", InterviewResumeStoreActivity.getPosition(store));
        waitUntil(() -> "2026-12-20 10:00".equals(text(store, R.id.tv_interview_time)));
        store.findViewById(R.id.tv_store).performClick();
        // Stored applications are kept per company id, so the test waits for a1 under the stored
        // company.
        waitUntil(() -> server.candidate.stored.get(interview.get("company_id")).contains("a1"));
    }

    @Test
    public void aJobsLuckyMoneyTakesTheDialsCountOrAPackage() throws Exception {
        server.money.goods.add(json("goods_id", "g1", "classify", "小红包", "title", "10人", "current_price", "1999", "original_price", "2999", "description", "十人可领"));
        job(employerWithJob("13800000006")).findViewById(R.id.tv_lucky_money).performClick();
        SelectLuckyMoneyNumberActivity number = (SelectLuckyMoneyNumberActivity) next();
        // The fourth preset is expected to read 100 once the screen has loaded.
        waitUntil(() -> "100".equals(text(number, R.id.number_people4)));
        number.findViewById(R.id.number_circle).performClick();
        Intent dial = waitForStarted();
        SelectLuckyMoneyNumberCircleActivity circle = (SelectLuckyMoneyNumberCircleActivity) open(dial);
        circle.findViewById(R.id.circle_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Robolectric does not deliver one activity's result to another, so the dial screen's
        // result intent is handed back by hand. The price is then expected to be 50.0.
        shadowOf(number).receiveResult(dial, Activity.RESULT_OK, shadowOf(circle).getResultIntent());
        assertEquals("50.0", text(number, R.id.number_price));
        number.findViewById(R.id.number_goods).performClick();
        ListView goods = (ListView) next().findViewById(R.id.goods_list_view);
        waitUntil(() -> goods.getAdapter().getCount() == 1);
    }

    /**
     * Pairs arguments as key then value. An odd count throws on the last key: with three
     * arguments, i reaches 2 and kv[3] is out of bounds.
     */
    private static Map<String, String> json2(String... kv) {
        Map<String, String> m = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
