/*
 * Robolectric tests that sign in as a seeker or an employer and use the app's own screens to
 * create an application, an interview or a filled posting. They then open the matching list from
 * the mine tab and check its row and the job intent that row starts. seekerApplied and firstRow
 * chain the screens with next(), waiting each time until a server reply fills the expected view.
 * The baidu.location system property supplies the device position and is cleared after every test.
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

import dy.dz.DzMainActivity;
import dy.dz.PositionDetailsActivity;
import dy.fragment.FindJobNewFragment;
import dy.server.JobRoutes;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** The list pages of the user's own, reached from the mine tabs: the seeker's sent resumes and
 *  applications, the employer's filled positions; a row opens its job. */
public class PlacedPagesTest extends ServerTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @After
    public void noLocation() {
        // seekerApplied sets this property, and clearing it keeps that position from reaching
        // later tests.
        System.clearProperty("baidu.location");
    }

    /** A seeker, about 1.1 km south of it, applies to 服务员 (j1), which another company posted, opened from the find-job tab's banner; returns its home. */
    private MainActivity seekerApplied(String phone) throws Exception {
        // The job sits 0.01° of latitude north of the device at 39.904, on the same longitude. At
        // about 111 km per degree that is roughly 1.1 km, the distance the applications row shows.
        Map<String, Object> j1 = JobRoutes.job("j1", "服务员", "小店", "4000元/月");
        j1.put("lat", "39.914");
        j1.put("lng", "116.407");
        server.job.jobs.add(j1);
        // A banner ad that links to job j1, so tapping the banner opens j1's detail page.
        server.seeker.ads.add(json("ad_image", "", "link_type", "job", "link_id", "j1", "other_id", "m1"));
        System.setProperty("baidu.location", "39.904,116.407");
        MainActivity home = startAsSeeker(phone);
        home.findViewById(R.id.bottom_tab_2).performClick();
        // Waits for both the banner and the find-job fragment's index reply, so the tap lands on a
        // loaded tab.
        waitUntil(() -> home.findViewById(R.id.banner_image) != null
                && FindJobNewFragment.getIndexResp((FindJobNewFragment) home.getSupportFragmentManager().findFragmentByTag("tab1")) != null);
        home.findViewById(R.id.banner_image).performClick();
        Activity job = next();
        waitUntil(() -> "服务员".equals(text(job, R.id.tv_job_title)));
        job.findViewById(R.id.tv_apply).performClick();
        // The apply button reads 已投递 once the server has accepted the application.
        waitUntil(() -> "已投递".equals(text(job, R.id.tv_apply)));
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(R.id.my_send).isShown());
        return home;
    }

    /** Mine → the row: the page it opens, once its list has one row; returns that row. */
    private View firstRow(Activity home, int row) throws Exception {
        home.findViewById(row).performClick();
        ListView list = (ListView) next().findViewById(R.id.page_list);
        // Each flow creates exactly one entry, so one row is the loaded state. The row is then
        // rebuilt from the adapter for the caller to inspect or click.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void theSentResumesListTheJobAppliedToWhichOpens() throws Exception {
        MainActivity home = seekerApplied("13800000361");
        firstRow(home, R.id.my_send).performClick();
        Intent detail = waitForStarted();
        assertEquals(JobDetailActivityNewFrist.class.getName(), detail.getComponent().getClassName());
        assertEquals("j1", detail.getStringExtra("jobId"));
    }

    @Test
    public void theApplicationsShowTheInterviewArrangedWhichOpens() throws Exception {
        MainActivity home = seekerApplied("13800000362");
        Map<String, String> interview = new LinkedHashMap<String, String>();
        // The interview is tied to this seeker's server user id and to j1. That is why the
        // applications row shows the 面试 stage and j1's 1.1km distance.
        json("interview_id", "i1", "job_id", "j1", "user_id", server.login.accounts.get("13800000362").userId, "title", "服务员",
                "address", "人民路1号", "route", "待接受", "status", "1").forEach((k, v) -> interview.put(k, (String) v));
        server.candidate.interviews.add(interview);
        View row = firstRow(home, R.id.my_subscribe);
        assertEquals("面试", ((TextView) row.findViewById(R.id.tv_position_process)).getText().toString());
        assertEquals("1.1km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        row.findViewById(R.id.rl_position).performClick();
        Activity status = next();
        waitUntil(() -> "人民路1号".equals(text(status, R.id.interview_address)));
    }

    @Test
    public void aPostedJobMarkedFilledIsListedAndOpens() throws Exception {
        // One industry with one position, 31, whose config prefills the posting form. The head
        // count 5人 is what the test waits for.
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions", Arrays.asList(json("position_id", "31", "title", "服务员"))));
        server.posting.configs.put("31", json("head_count", "5人", "base_treatment", "3000-4000", "gender", "不限", "age", "18-30",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00", "welfare_tags", "包吃"));
        DzMainActivity home = startAsEmployer("13800000363");
        Activity add = pickPosition(home, 0);
        waitUntil(() -> "5人".equals(text(add, R.id.head_count_text)));
        add.findViewById(R.id.ll_self_intro).performClick();
        // Feeds the self-introduction screen's result back as RESULT_OK. waitForReplies then lets
        // pending requests finish before submit.
        shadowOf(add).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "负责点餐"));
        waitForReplies();
        add.findViewById(R.id.submit).performClick();
        next().findViewById(R.id.post_success_view_job).performClick();
        Activity detail = next();
        waitUntil(() -> "服务员".equals(text(detail, R.id.tv_position_title)));
        detail.findViewById(R.id.tv_position_title).performClick();
        Activity preview = next();
        waitUntil(() -> "负责点餐".equals(text(preview, R.id.preview_content)));
        // Tapping preview_hc closes the preview, after which the posting is expected under the
        // employer's filled positions.
        preview.findViewById(R.id.preview_hc).performClick();
        waitUntil(preview::isFinishing);

        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(R.id.row_my_post_position).isShown());
        firstRow(home, R.id.row_my_post_position).findViewById(R.id.rl_position).performClick();
        Intent opened = waitForStarted();
        assertEquals(PositionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The filled-list row opens the same job the posting flow created, tagged with
        // from=post_position_enough.
        assertEquals(detail.getIntent().getStringExtra("jobId"), opened.getStringExtra("jobId"));
        assertEquals("post_position_enough", opened.getStringExtra("from"));
    }
}
