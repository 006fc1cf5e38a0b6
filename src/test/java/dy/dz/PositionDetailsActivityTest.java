/*
 * Checks PositionDetailsActivity, the employer's view of one job, against the test server: loading
 * a posted job, the entries to contacts, lucky money and interviews, raising the job's weight,
 * closing and reopening, an unknown id and back navigation after sign-in. postedJob seeds j1 for
 * company c1 and returns the map the server holds for it, and open builds the screen from the
 * jobId and PositionTitle extras. Since the tests read that same map after clicking, a change the
 * screen makes on the server shows up there directly.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PositionDetailsActivityTest extends ServerTestBase {

    /**
     * PositionTitle is the title the screen keeps in its header when the job itself cannot be
     * loaded.
     */
    private PositionDetailsActivity open(String jobId, String title) {
        Intent intent = new Intent(app, PositionDetailsActivity.class).putExtra("jobId", jobId).putExtra("PositionTitle", title);
        return Robolectric.buildActivity(PositionDetailsActivity.class, intent).setup().get();
    }

    private static String text(PositionDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * welfare_tags is a comma list, so its two tags become two views in ll_welfare; both guests
     * have talked 1, which makes the count of people communicated with 2.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> postedJob() {
        Map<String, Object> job = server.employer.addJob("j1", "c1", "服务员");
        job.put("subtitle", "月薪4000");
        job.put("weight", 150);
        job.put("welfare_tags", "包吃,包住");
        server.candidate.guests.put("j1", java.util.Arrays.asList(json("user_id", "u1", "logo", "http://img/a.png", "talked", "1"),
                json("user_id", "u2", "logo", "http://img/b.png", "talked", "1")));
        return job;
    }

    @Test
    public void showsAPostedJob() throws Exception {
        postedJob();
        PositionDetailsActivity screen = open("j1", "服务员");
        // The title is awaited first because details arrive asynchronously; the other fields come
        // in the same reply, except the communicated count, which is awaited on its own.
        waitUntil(() -> "服务员".equals(text(screen, R.id.tv_position_title)));
        assertEquals("月薪4000", text(screen, R.id.tv_position_subtitle));
        // The weight is shown as a label followed by the number, 150 here.
        assertEquals("紧急度 150", text(screen, R.id.tv_weight));
        assertEquals("关闭职位", text(screen, R.id.tv_job_status));
        assertEquals(2, ((android.widget.LinearLayout) screen.findViewById(R.id.ll_welfare)).getChildCount());
        waitUntil(() -> "截止目前共沟通2人".equals(text(screen, R.id.tv_contract4)));
    }

    @Test
    public void recommendedPeopleAndTheEntriesToTalksVisitorsInterviewsAndLuckyMoney() throws Exception {
        postedJob();
        // otherSeeker adds a seeker whose expected position matches j1, giving exactly one
        // recommended person and a near count of one.
        otherSeeker("13900000029", "full_name", "王五", "expected_job_position", "服务员");
        PositionDetailsActivity screen = open("j1", "服务员");
        ListView people = (ListView) screen.findViewById(R.id.lv_recommend_friend);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        waitUntil(() -> "截止目前共沟通2人".equals(text(screen, R.id.tv_contract4)));
        assertEquals("1个", text(screen, R.id.tv_near_person_count));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_near_person).getVisibility());
        screen.findViewById(R.id.tv_contract4).performClick();
        // getNextStartedActivity removes intents in start order, so each click's intent is read
        // right after that click.
        assertEquals(DzConnectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.tv_resume4).performClick();
        // With no visitors seeded, the visitors entry opens SelectLuckyMoneyNumberActivity for j1.
        Intent noVisitors = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLuckyMoneyNumberActivity.class.getName(), noVisitors.getComponent().getClassName());
        assertEquals("j1", noVisitors.getStringExtra("jobId"));
        screen.findViewById(R.id.tv_interview_count).performClick();
        // The interview count opens the interview list with select_interview_position 1.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("select_interview_position", -1));
    }

    @Test
    public void raisingTheWeightWorksOncePerDay() throws Exception {
        Map<String, Object> job = postedJob();
        PositionDetailsActivity screen = open("j1", "服务员");
        waitUntil(() -> "服务员".equals(text(screen, R.id.tv_position_title)));
        // The first urgent option adds 100 to the weight (150 → 250), shown in the header and
        // stored in the job map, and its label turns to the already-done text.
        screen.findViewById(R.id.btn_urgent).performClick();
        Dialog urgent = ShadowDialog.getLatestDialog();
        urgent.findViewById(R.id.rl_urgent_t1).performClick();
        waitUntil(() -> "加急成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(250, job.get("weight"));
        waitUntil(() -> "紧急度 250".equals(text(screen, R.id.tv_weight)));
        assertEquals("今日已加急", ((TextView) urgent.findViewById(R.id.tv_urgent_t1)).getText().toString());

        // The dialog object kept from the first press is reused, so pressing the first option
        // again only repeats the already-done text as a toast.
        screen.findViewById(R.id.btn_urgent).performClick();
        urgent.findViewById(R.id.rl_urgent_t1).performClick();
        assertEquals("今日已加急", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToWechatRaisesTheWeight() throws Exception {
        Map<String, Object> job = postedJob();
        // Registers package com.tencent.mm with the shadow package manager, so the app finds that
        // share target installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        PositionDetailsActivity screen = open("j1", "服务员");
        waitUntil(() -> "服务员".equals(text(screen, R.id.tv_position_title)));
        screen.findViewById(R.id.btn_urgent).performClick();
        // The second urgent option opens a share dialog; sharing sets is_canWeight_t2 to 1 on the
        // job and posts addWeight with type "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_urgent_t2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        waitUntil(() -> "加急成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, job.get("is_canWeight_t2"));
        assertEquals("2", server.last("/jp/app/v1/job/addWeight").get("type"));
    }

    @Test
    public void closingAndReopeningTheJob() throws Exception {
        Map<String, Object> job = postedJob();
        PositionDetailsActivity screen = open("j1", "服务员");
        waitUntil(() -> "关闭职位".equals(text(screen, R.id.tv_job_status)));
        // Each press flips status between "0" (closed, reopen offered) and "1" (open, close
        // offered), and the button text follows.
        screen.findViewById(R.id.tv_job_status).performClick();
        waitUntil(() -> "重新开放".equals(text(screen, R.id.tv_job_status)));
        assertEquals("0", job.get("status"));
        screen.findViewById(R.id.tv_job_status).performClick();
        waitUntil(() -> "关闭职位".equals(text(screen, R.id.tv_job_status)));
        assertEquals("1", job.get("status"));
    }

    @Test
    public void anUnknownJobKeepsOnlyItsTitle() throws Exception {
        // For the unknown id the server still answers getJobDetail with code 0, read through the
        // static accessor; the header keeps the passed title while the job title view stays empty.
        PositionDetailsActivity screen = open("nope", "旧职位");
        waitUntil(() -> server.last("/company/getJobDetail") != null);
        waitUntil(() -> PositionDetailsActivity.getJobDetailResp(screen) != null);
        assertEquals(0, PositionDetailsActivity.getJobDetailResp(screen).code);
        assertEquals("旧职位", text(screen, R.id.title_name_new));
        assertEquals("", text(screen, R.id.tv_position_title));
    }

    @Test
    public void backFromSignInOpensTheHome() throws Exception {
        // With from=login, back starts DzMainActivity and finishes this screen.
        Intent intent = new Intent(app, PositionDetailsActivity.class).putExtra("jobId", "j1").putExtra("from", "login");
        PositionDetailsActivity screen = Robolectric.buildActivity(PositionDetailsActivity.class, intent).setup().get();
        screen.findViewById(R.id.back_imageView).performClick();
        assertEquals(DzMainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
