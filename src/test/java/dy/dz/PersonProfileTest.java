/*
 * Drives the employer-side screens that show another user against the test server that
 * ServerTestBase provides: DzPersonInfoActivity with call, chat and a report menu,
 * DzReportActivity for the report form, and DzConnectActivity for a job's contacts. The @Before
 * stores token t1, user u9 and company c1 in shared preferences, maps t1 to c1 on the server, adds
 * job j1 and a resume for u2, so every test starts as that company. Each test presses a view, then
 * polls with waitUntil or waitForStarted for the asynchronous answer, and checks the UI and what
 * the server recorded.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.bean.PeopleInfoEvent;
import dy.huanxin.ui.ChatActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Other people seen by the employer: a person's resume, a job's contacts, reporting a user. */
public class PersonProfileTest extends ServerTestBase {

    @Before
    public void company() {
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        // The signed-in user u9 differs from the person u2 that openPerson shows; one test later
        // switches this to u2 to reach the self-chat guard.
        SharedPreferenceUtil.putInfoString(app, "userId", "u9");
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        // Links the token stored under uid to company c1 on the server, matching the companyid
        // preference.
        server.employer.companyOfToken.put("t1", "c1");
        server.employer.addJob("j1", "c1", "服务员");
        // openPerson waits for this profile text as its sign that u2's resume reply has arrived.
        server.message.resumes.put("u2", json("full_name", "李四", "profile", "三年服务员经验"));
    }

    /**
     * Builds the screen for u2 with an empty image URL and the given jobId (null in one test),
     * then returns only after the resume text is shown, so callers may click at once.
     */
    private DzPersonInfoActivity openPerson(String jobId) throws Exception {
        Intent intent = new Intent(app, DzPersonInfoActivity.class).putExtra("userId", "u2").putExtra("name", "李四")
                .putExtra("imgUrl", "").putExtra("jobId", jobId);
        DzPersonInfoActivity screen = Robolectric.buildActivity(DzPersonInfoActivity.class, intent).setup().get();
        // idleFor runs main-looper tasks due within the next 300 ms that setup() alone would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> "三年服务员经验".equals(((TextView) screen.findViewById(R.id.person_profile)).getText().toString()));
        return screen;
    }

    @Test
    public void personsResumeIsShownAndTheyAreCalledAndChattedWith() throws Exception {
        server.login.create("13800000002").userId = "u2"; // the account the person signed up with
        DzPersonInfoActivity screen = openPerson("j1");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.person_bottom).getVisibility());
        // Calling dials the phone of the account whose userId is u2, so the intent data is
        // tel:13800000002.
        screen.findViewById(R.id.person_call).performClick();
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // The chat peer id is dy plus the user id (u2 → dyu2) with job j1, while the server's
        // message check sees dz plus the company id (c1 → dzc1).
        screen.findViewById(R.id.person_chat).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("dyu2", chat.getStringExtra("userId"));
        assertEquals("j1", chat.getStringExtra("job_id"));
        assertEquals("dzc1", server.last("/FastRecruit/checkEasemobMsg").get("from_user_id"));
    }

    @Test
    public void withoutJobOrPhoneThePersonScreenSaysWhy() throws Exception {
        // With no jobId extra and no account for u2, calling only toasts, yet chat still opens and
        // the check request carries j1, the only job added for c1.
        DzPersonInfoActivity screen = openPerson(null);
        screen.findViewById(R.id.person_call).performClick();
        waitUntil(() -> "对方未公开电话".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.person_chat).performClick();
        assertEquals(ChatActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("j1", server.last("/FastRecruit/checkEasemobMsg").get("job_id"));
        // Status "0" is the closed state (closingAndReopeningTheJob reads it after closing); with
        // it chat is refused with a toast.
        server.employer.jobs.get("j1").put("status", "0");
        screen.findViewById(R.id.person_chat).performClick();
        waitUntil(() -> "请先发布职位".equals(ShadowToast.getTextOfLatestToast()));
        // Once the signed-in userId equals the person's, chat is refused; the toast is asserted
        // without waiting, so this guard answers before any request.
        SharedPreferenceUtil.putInfoString(app, "userId", "u2");
        screen.findViewById(R.id.person_chat).performClick();
        assertEquals("不能和自己聊天哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userIsReportedWithAReason() throws Exception {
        DzPersonInfoActivity person = openPerson("j1");
        person.findViewById(R.id.person_more).performClick();
        // getPopupWindow is a static accessor that exposes the screen's menu popup so its report
        // item can be clicked.
        DzPersonInfoActivity.getPopupWindow(person).getContentView().findViewById(R.id.person_menu_report).performClick();
        Intent intent = waitForStarted();
        assertEquals(DzReportActivity.class.getName(), intent.getComponent().getClassName());

        DzReportActivity screen = Robolectric.buildActivity(DzReportActivity.class, intent).setup().get();
        // Submitting with no reason only toasts; server.last returning null proves no report
        // request was sent.
        screen.findViewById(R.id.report_submit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("/FastRecruit/report"));
        ((RadioButton) screen.findViewById(R.id.report_reason_ad)).setChecked(true);
        // With the ad reason checked, submit posts the report and finishes the screen; the
        // server's first stored report carries that reason's text and type "report".
        screen.findViewById(R.id.report_submit).performClick();
        waitUntil(screen::isFinishing);
        Map<String, String> sent = server.profile.reports.get(0);
        assertEquals("广告骚扰", sent.get("reason"));
        assertEquals("report", sent.get("type"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobsContactsAreListedPreviewedAndChattedWith() throws Exception {
        // Two guests for j1: u2 with a full profile and a highlighted expected position, and one
        // with no user_id.
        server.candidate.guests.put("j1", Arrays.asList(
                json("user_id", "u2", "true_name", "李四", "gender", "男", "city_title", "上海", "talked", "1",
                        "expected_job_position", Arrays.asList(json("position", "服务员", "highlight", "1"))),
                json("true_name", "访客", "talked", "1")));
        DzConnectActivity screen = Robolectric.buildActivity(DzConnectActivity.class,
                new Intent(app, DzConnectActivity.class).putExtra("jobId", "j1")).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.connect_list);
        waitUntil(() -> list.getAdapter() != null);
        // Rows are built straight from the adapter, so no layout pass of the ListView is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.dz_talllist_item_talkname)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.dz_growup_group_tv).getVisibility());
        // The second row, the guest without a user_id, is built before connect_non_member is
        // expected visible.
        list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.connect_non_member).getVisibility());
        row.performClick();
        Intent person = waitForStarted();
        assertEquals("u2", person.getStringExtra("userId"));
        assertEquals("j1", person.getStringExtra("jobId"));

        // A PeopleInfoEvent posted on the default EventBus opens the preview panel for u2; its
        // chat button starts chat with dyu2 and hides the panel again.
        PeopleInfoEvent event = new PeopleInfoEvent();
        event.info = new FriendInfo();
        event.info.user_id = "u2";
        event.info.true_name = "李四";
        EventBus.getDefault().post(event);
        waitUntil(() -> screen.findViewById(R.id.connect_preview).getVisibility() == View.VISIBLE);
        assertEquals("李四", ((TextView) screen.findViewById(R.id.connect_preview_name)).getText().toString());
        screen.findViewById(R.id.connect_preview_chat).performClick();
        Intent chat = waitForStarted();
        assertEquals("dyu2", chat.getStringExtra("userId"));
        assertEquals(View.GONE, screen.findViewById(R.id.connect_preview).getVisibility());
    }

    @Test
    public void jobWithoutContactsShowsTheEmptyView() throws Exception {
        // j2 gets no guests entry, so the screen shows its empty view in place of the list.
        server.employer.addJob("j2", "c1", "厨师");
        DzConnectActivity screen = Robolectric.buildActivity(DzConnectActivity.class,
                new Intent(app, DzConnectActivity.class).putExtra("jobId", "j2")).setup().get();
        waitUntil(() -> screen.findViewById(R.id.connect_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.connect_list).getVisibility());
    }
}
