/*
 * Exercises the job seeker's screens against the test server: the job list, search and the two job
 * detail activities. Before each test the server is seeded with four jobs: two in city 10, one in
 * city 20 and one with status "0" that the detail screens report as removed. Activities are built
 * directly with Robolectric and driven by clicks. waitUntil polls until asynchronous replies have
 * updated the views, and waitForStarted returns the next intent that was launched. Tests that need
 * a signed-in seeker call login first, which writes the session keys the app reads from shared
 * preferences.
 */
package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.dz.DzCheckCodeLoginActivity;
import dy.huanxin.ui.ChatActivity;
import dy.server.BackendServer;
import dy.server.JobRoutes;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job lists, search and the job detail screens against the backend stand-in. */
public class FindJobsTest extends ServerTestBase {

    /**
     * Runs before every test, so each test starts from the same four jobs and adds any others on
     * top.
     */
    @Before
    public void seedJobs() {
        Map<String, Object> waiter = JobRoutes.job("1", "服务员", "小肥羊火锅", "4000元/月");
        waiter.put("city_id", "10");
        waiter.put("address", "人民路1号");
        waiter.put("tel", "13800000000");
        Map<String, Object> cook = JobRoutes.job("2", "厨师", "小肥羊火锅", "6000元/月");
        cook.put("city_id", "10");
        // Only the cook carries share data, and the second detail screen's share dialog uses it.
        cook.put("shareList", BackendServer.json("title", "招厨师", "url", "http://share.example/2", "content", "月薪6000", "imgUrl", ""));
        Map<String, Object> driver = JobRoutes.job("3", "司机", "顺风快递", "5000元/月");
        driver.put("city_id", "20");
        server.job.jobs.add(waiter);
        server.job.jobs.add(cook);
        server.job.jobs.add(driver);
        Map<String, Object> removed = JobRoutes.job("4", "收银员", "顺风快递", "3000元/月");
        // Status "0" marks this job as taken down, so opening id 4 in either detail screen shows
        // the removed state instead of the job.
        removed.put("status", "0");
        server.job.jobs.add(removed);
    }

    /** Signed in as a job seeker who signed up before. */
    private void login() {
        // returningSeeker gives an existing account, and copying its uid and userId next to
        // is_login makes the screens treat the user as signed in.
        dy.server.LoginRoutes.Account a = returningSeeker("13900000007");
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        SharedPreferenceUtil.putInfoString(app, "uid", a.uid);
        SharedPreferenceUtil.putInfoString(app, "userId", a.userId);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void jobListShowsTheCitysJobsAndTheNationwideOnesAndOpensOne() throws Exception {
        // This job is added without a city_id and is the nationwide one the test name refers to,
        // so the city 10 list is expected to reach 3 rows.
        server.job.jobs.add(JobRoutes.job("5", "店长", "连锁超市", "8000元/月"));
        Intent intent = new Intent(app, JobListActivity.class).putExtra("city_id", "10").putExtra("title", "餐饮");
        JobListActivity a = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_job_list);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("餐饮", text(a, R.id.tv_title));
        // Clicking position 1 is expected to open job 2, and the list cached under jobListItems to
        // begin with that same job.
        list.performItemClick(null, 1, 1);
        Intent started = waitForStarted();
        assertEquals(JobDetailActivityNewFrist.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("jobId"));
        assertEquals("2", ((List<JobListItem>) ACache.get(app).getAsObject("jobListItems")).get(0).job_id);
    }

    @Test
    public void chatFromTheListGreetsTheCompany() throws Exception {
        login();
        // City 20 holds only the driver, so the single row belongs to that job.
        JobListActivity a = Robolectric.buildActivity(JobListActivity.class, new Intent(app, JobListActivity.class).putExtra("city_id", "20")).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_job_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_job_chat).performClick();
        Intent started = waitForStarted();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("dzc3", started.getStringExtra("userId"));
        // The greeting passed as extra_say_hello embeds the row's job title.
        assertEquals("您好，我对贵公司的司机职位很感兴趣", started.getStringExtra("extra_say_hello"));
    }

    @Test
    public void searchFindsJobsByKeyword() throws Exception {
        Intent intent = new Intent(app, SearchJobActivity.class).putExtra("city_name", "上海").putExtra("city_id", "10");
        SearchJobActivity a = Robolectric.buildActivity(SearchJobActivity.class, intent).setup().get();
        // An empty search box only shows a toast, and the null last request proves that no
        // getJobList call went out.
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入职位或公司名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/UserV3/getJobList"));

        ((EditText) a.findViewById(R.id.et_search)).setText("厨师");
        a.findViewById(R.id.tv_search).performClick();
        ListView list = (ListView) a.findViewById(R.id.lv_search);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("厨师", ((JobListItem) list.getAdapter().getItem(0)).job_title);

        ((EditText) a.findViewById(R.id.et_search)).setText("司机");
        // The driver is in city 20, so searching for it in city 10 is expected to find nothing,
        // show the empty view and leave the adapter with 0 rows.
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void detailShowsTheJobAndRemembersItsCollection() throws Exception {
        login();
        Intent intent = new Intent(app, JobDetailActivityNewFrist.class).putExtra("jobId", "1").putExtra("merchant_id", "m1");
        JobDetailActivityNewFrist a = Robolectric.buildActivity(JobDetailActivityNewFrist.class, intent).setup().get();
        waitUntil(() -> "服务员".equals(text(a, R.id.tv_job_title)));
        assertEquals("人民路1号", text(a, R.id.tv_address));
        // Collecting uses the session written by login, and the server then holds exactly one
        // entry in collects.
        a.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "已收藏".equals(text(a, R.id.tv_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.job.collects.size());

        // A second screen for the same job has to load the collected state from the server, and
        // clicking again removes it, which empties collects.
        JobDetailActivityNewFrist again = Robolectric.buildActivity(JobDetailActivityNewFrist.class, intent).setup().get();
        waitUntil(() -> "已收藏".equals(text(again, R.id.tv_collect)));
        again.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "收藏此职位".equals(text(again, R.id.tv_collect)));
        assertTrue(server.job.collects.isEmpty());
    }

    @Test
    public void detailCallsChatsAndApplies() throws Exception {
        login();
        Intent intent = new Intent(app, JobDetailActivityNewFrist.class).putExtra("jobId", "1").putExtra("merchant_id", "m1");
        JobDetailActivityNewFrist a = Robolectric.buildActivity(JobDetailActivityNewFrist.class, intent).setup().get();
        // jobDetailResp becomes non-null once the detail reply has arrived, and the buttons below
        // depend on it.
        waitUntil(() -> a.jobDetailResp != null);
        a.findViewById(R.id.tv_call).performClick();
        // Calling dials the job's tel value through a tel: URI.
        assertEquals("tel:13800000000", waitForStarted().getData().toString());

        a.findViewById(R.id.tv_chat).performClick();
        Intent chat = waitForStarted();
        assertEquals("dzc1", chat.getStringExtra("userId"));
        // A second chat on the same job is expected to start a screen carrying an error extra
        // instead of a new greeting.
        a.findViewById(R.id.tv_chat).performClick();
        assertEquals("您已经和对方打过招呼了", waitForStarted().getStringExtra("error"));

        a.findViewById(R.id.tv_apply).performClick();
        waitUntil(() -> "已投递".equals(text(a, R.id.tv_apply)));
        // The first apply marks the button as applied, and the second only toasts that the job was
        // already applied to.
        a.findViewById(R.id.tv_apply).performClick();
        waitUntil(() -> "您已投递过该职位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingNeedsLoginAndARemovedJobShowsSo() throws Exception {
        // There is no login here, so collecting redirects to the verification-code login screen.
        Intent intent = new Intent(app, JobDetailActivityNewFrist.class).putExtra("jobId", "1");
        JobDetailActivityNewFrist a = Robolectric.buildActivity(JobDetailActivityNewFrist.class, intent).setup().get();
        waitUntil(() -> a.jobDetailResp != null);
        a.findViewById(R.id.ll_collect).performClick();
        assertEquals(DzCheckCodeLoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        JobDetailActivityNewFrist gone = Robolectric.buildActivity(JobDetailActivityNewFrist.class,
                new Intent(app, JobDetailActivityNewFrist.class).putExtra("jobId", "4")).setup().get();
        // Job 4 exists but has status "0", so the none view shows. Id 99 was never seeded, which
        // yields a different toast.
        waitUntil(() -> gone.findViewById(R.id.tv_job_none).getVisibility() == View.VISIBLE);
        assertEquals("该招聘已下架", ShadowToast.getTextOfLatestToast());
        JobDetailActivityNewFrist unknown = Robolectric.buildActivity(JobDetailActivityNewFrist.class,
                new Intent(app, JobDetailActivityNewFrist.class).putExtra("jobId", "99")).setup().get();
        waitUntil(() -> "该职位不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void secondDetailCollectsAndShares() throws Exception {
        login();
        Intent intent = new Intent(app, JobDetailActivityNewSecond.class).putExtra("jobId", "2").putExtra("merchant_id", "m2");
        JobDetailActivityNewSecond a = Robolectric.buildActivity(JobDetailActivityNewSecond.class, intent).setup().get();
        // llJobMain only turns visible after a successful load, and the checks below need that
        // load.
        waitUntil(() -> a.llJobMain.getVisibility() == View.VISIBLE);
        assertEquals("厨师", text(a, R.id.tv_job_title));
        a.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "已收藏".equals(text(a, R.id.tv_collect)));
        // collects is a map, and its single value records the collected job's id under link_id.
        assertEquals("2", server.job.collects.values().iterator().next().get("link_id"));
        a.findViewById(R.id.iv_share).performClick();
        assertTrue(a.shareDialog.isShowing());
        a.shareDialog.findViewById(R.id.share_wechat).performClick();
        // The app for this share target is not installed in the test environment, so sharing ends
        // in a toast.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        JobDetailActivityNewSecond gone = Robolectric.buildActivity(JobDetailActivityNewSecond.class,
                new Intent(app, JobDetailActivityNewSecond.class).putExtra("jobId", "4")).setup().get();
        // For the removed job the myOtherJobNull view shows, and collecting is refused with the
        // removed toast.
        waitUntil(() -> gone.myOtherJobNull.getVisibility() == View.VISIBLE);
        gone.findViewById(R.id.ll_collect).performClick();
        assertEquals("该招聘已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        // The api_base preference points at a local port that nothing listens on, so the search
        // fails and the screen reports a network error with its empty view shown.
        SharedPreferenceUtil.putInfoString(app, "api_base", "http://127.0.0.1:1");
        SearchJobActivity a = Robolectric.buildActivity(SearchJobActivity.class, new Intent(app, SearchJobActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("厨师");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
