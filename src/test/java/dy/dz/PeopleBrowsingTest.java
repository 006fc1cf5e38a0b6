/*
 * Browses candidates as employer company c1. `signIn` seeds a company with job j1 and a resume for
 * u1, and ties token t1 to c1 on the backend. `open` builds each screen from key-value extras and
 * records its controller, so `leave` pauses every screen after the test. Panels are opened by
 * `picked`, which posts a `PeopleInfoEvent` for u1 on the default EventBus. The tests then follow
 * chats, dial intents and backend records, such as interests, quotas and apply state.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.bean.PeopleInfoEvent;
import dy.huanxin.ui.ChatActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Browsing people (recommended, remarkable, liked, visitors, cards) and a candidate's resume. */
public class PeopleBrowsingTest extends ServerTestBase {

    @Before
    public void signIn() {
        // Company c1, user u0 and token t1 are the signed-in employer. `companyOfToken` lets the
        // backend resolve t1 to c1.
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        SharedPreferenceUtil.putInfoString(app, "userId", "u0");
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        server.employer.companyOfToken.put("t1", "c1");
        // j1 is the company's only job until a test adds another.
        server.employer.addJob("j1", "c1", "服务员");
        Map<String, Object> r = json("full_name", "张三", "profile", "勤快", "resume_id", "r1");
        // The resume for u1 supplies the name and profile the panels show.
        server.message.resumes.put("u1", r);
    }

    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    private <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(app, cls);
        // Extras come in key-value pairs and need an even count. An odd count reads past the array
        // end. For example, ("jobId", "j1") sets one extra.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screens leave the front, as when the user leaves them. */
    @After
    public void leave() {
        for (ActivityController<?> c : opened) {
            c.pause();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What RemarkablePeopleView posts for a person tapped in it. */
    private static void picked(String type) {
        // The person is always u1, so chats opened from the panel use "dy" + "u1" = "dyu1".
        PeopleInfoEvent event = new PeopleInfoEvent();
        event.info = new FriendInfo();
        event.info.user_id = "u1";
        event.info.true_name = "张三";
        // Tests pass "Recommend" on the recommend screen and "Near" on the other screens.
        event.type = type;
        EventBus.getDefault().post(event);
    }

    @Test
    public void recommendedPeopleOfAJobBrowsedAndTalkedTo() throws Exception {
        // The seeker's expected positions are "厨师" and "服务员".
        String u1 = otherSeeker("13900000091", "expected_job_position", "厨师,服务员", "gender", "男");
        DzRecommendActivity screen = open(DzRecommendActivity.class, "jobId", "j1");
        ListView list = (ListView) screen.findViewById(R.id.lv_recommend);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The row's second job field shows "服务员", the second of the two positions and the title of
        // job j1.
        assertEquals("服务员", ((TextView) row.findViewById(R.id.tv_job2)).getText().toString());
        row.performClick();
        Intent person = waitForStarted();
        assertEquals(u1, person.getStringExtra("userId"));
        // The person screen is started with both the seeker and the job j1.
        assertEquals("j1", person.getStringExtra("jobId"));
        picked("Recommend");
        waitUntil(() -> screen.findViewById(R.id.rl_person).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.iv_person_avatar).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("dyu1", chat.getStringExtra("userId"));
        // The chat check is tied to job j1 from the extras.
        assertEquals("j1", server.last("/FastRecruit/checkEasemobMsg").get("job_id"));
        // Opening the chat from the avatar hides the person panel.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_person).getVisibility());
    }

    @Test
    public void remarkablePeopleTappedAndTalkedToWithTheOnlyJob() throws Exception {
        otherSeeker("13900000091", "expected_job_position", "服务员", "profile", "勤快");
        RemarkablePeopleActivity screen = open(RemarkablePeopleActivity.class);
        screen.findViewById(R.id.tv_tab_near).performClick();
        // The near tab selects page 1.
        assertEquals(1, RemarkablePeopleActivity.getViewPager(screen).getCurrentItem());
        screen.findViewById(R.id.tv_tab_recommend).performClick();
        // After switching back, page 0's list holds the recommended people.
        ListView list = (ListView) RemarkablePeopleActivity.getViewPager(screen).getChildAt(0).findViewById(R.id.page_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        waitUntil(() -> "勤快".equals(text(screen, R.id.tv_panel_profile)));
        screen.findViewById(R.id.tv_talk).performClick();
        Intent chat = waitForStarted();
        assertEquals("张三", chat.getStringExtra("nickName"));
        // With only j1 open, talking uses it directly instead of asking for a job.
        assertEquals("j1", server.last("/FastRecruit/checkEasemobMsg").get("job_id"));
    }

    @Test
    public void likedPeopleListedAndTalkedToOrAJobAskedFor() throws Exception {
        String u1 = otherSeeker("13900000091", "expected_job_position", "厨师");
        // Company c1 is marked as liking the seeker, with value "1".
        server.candidate.interest.put("c1", new java.util.concurrent.ConcurrentHashMap<String, String>(json2(u1, "1")));
        ILikePersonActivity screen = open(ILikePersonActivity.class);
        GridView grid = (GridView) screen.findViewById(R.id.gv_like);
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("厨师", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_position)).getText().toString());
        picked("Near");
        waitUntil(() -> screen.findViewById(R.id.rl_panel).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_talk).performClick();
        // With a single job, talking opens the chat straight away.
        assertEquals("dyu1", waitForStarted().getStringExtra("userId"));
        // Two open jobs: the job to talk about is asked for first.
        server.employer.addJob("j2", "c1", "厨师");
        picked("Near");
        waitUntil(() -> screen.findViewById(R.id.rl_panel).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_talk).performClick();
        Intent pick = waitForStarted();
        assertEquals(SelectTalkPositionActivity.class.getName(), pick.getComponent().getClassName());
        // The job chooser is started for the panel's person, u1.
        assertEquals("u1", pick.getStringExtra("userId"));
    }

    /**
     * Builds a single-entry map from one key and one value.
     */
    private static Map<String, String> json2(String k, String v) {
        Map<String, String> m = new java.util.HashMap<String, String>();
        m.put(k, v);
        return m;
    }

    @Test
    public void visitorsOfAJobListedAndAnUnknownJobRefused() throws Exception {
        // Job j1 has one visitor, whose expected positions list holds one highlighted position.
        server.candidate.guests.put("j1", new ArrayList<Map<String, Object>>(Arrays.asList(json("user_id", "u1", "true_name", "张三",
                "guest_time", "10:00", "expected_job_position", Arrays.asList(json("position", "厨师", "highlight", "1"))))));
        DzVisitantActivity screen = open(DzVisitantActivity.class, "jobId", "j1");
        ListView list = (ListView) screen.findViewById(R.id.lv_guest);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.true_name)).getText().toString());
        // With a position present, the "no expected positions" view stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.expectedPositionsNone).getVisibility());
        picked("Near");
        waitUntil(() -> screen.findViewById(R.id.rl_panel).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.iv_panel_avatar).performClick();
        assertEquals("dyu1", waitForStarted().getStringExtra("userId"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_panel).getVisibility());
        // A job id the backend does not know gives an empty state instead of a list.
        DzVisitantActivity unknown = open(DzVisitantActivity.class, "jobId", "nope");
        waitUntil(() -> unknown.findViewById(R.id.lv_guest).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void candidateResumeCalledChattedAndSetNotConsidered() throws Exception {
        // The map returned by `addApply` is the one checked at the end for `is_think`.
        Map<String, Object> apply = server.candidate.addApply("a1", "u1", "j1", "张三");
        dy.server.LoginRoutes.Account u1 = returningSeeker("13700000001");
        u1.userId = "u1"; // who applied, with a resume photo, the resume's phone being another than the account's
        server.resume.photos.put(u1.uid, new java.util.ArrayList<Map<String, Object>>(java.util.Arrays.asList(json("photo_id", "1", "url", "http://img/1.png"))));
        // The resume's phone differs from the account's, and the dial intents must use the
        // resume's number.
        server.resume.resumes.get(u1.uid).put("phone", "13900000000");
        DzCandidateDetailActivity_2 screen = open(DzCandidateDetailActivity_2.class, "apply_id", "a1", "userId", "u1", "resume_id", "r1");
        waitUntil(() -> "张三".equals(text(screen, R.id.tv_name)));
        // One seeded photo gives one child view in the photo row.
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.ll_photo)).getChildCount());
        screen.findViewById(R.id.tv_contact).performClick();
        assertEquals("tel:13900000000", waitForStarted().getDataString());
        screen.findViewById(R.id.tv_call).performClick();
        Intent dial = waitForStarted();
        // Calling uses `ACTION_DIAL`, so the number is shown for dialing, not dialed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        screen.findViewById(R.id.tv_chat).performClick();
        assertEquals("dyu1", waitForStarted().getStringExtra("userId"));
        screen.findViewById(R.id.tv_not_consider).performClick();
        waitUntil(() -> "您已设置为不考虑".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing not to consider the applicant sets `is_think` to "0" on the apply.
        assertEquals("0", apply.get("is_think"));
    }

    @Test
    public void cardsOfPeopleNearbyLikedOrRefusedByTheQuota() throws Exception {
        String u1 = otherSeeker("13900000091");
        SelectPersonActivity screen = open(SelectPersonActivity.class);
        waitUntil(() -> SelectPersonActivity.getPersonList(screen).size() == 1);
        View panel = screen.findViewById(R.id.image_slide_panel);
        // A swipe from x 0 to x 1000 at the same height, with both events at the same time.
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 10, 0));
        // The swipe likes the card, and the counter shows one liked person.
        assertEquals("已喜欢 1 人", text(screen, R.id.tv_bottom_text));
        // The backend records the like for company c1 and the seeker, with value "1".
        waitUntil(() -> "1".equals(server.candidate.interest.get("c1").get(u1)));
        screen.findViewById(R.id.selectperson_right).performClick();
        assertEquals(ILikePersonActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // With a quota of 1, a new card screen reports that today's viewing count is used up and
        // offers to buy resumes.
        server.candidate.cardQuota = 1;
        SelectPersonActivity again = open(SelectPersonActivity.class);
        waitUntil(() -> "今日可查看的人数已用完".equals(text(again, R.id.tv_count)));
        assertEquals("立即购买简历", text(again, R.id.tv_subtitle));
        assertTrue(again.findViewById(R.id.rl_login).getVisibility() == View.VISIBLE);
    }
}
