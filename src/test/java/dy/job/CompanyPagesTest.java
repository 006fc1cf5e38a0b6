/*
 * Drives the employer's "mine" tab end to end against the server from ServerTestBase. Each test
 * signs in with startAsEmployer, opens a row through the row helper, and then checks both the
 * screens and what the server recorded. The first test seeds one store position with its posting
 * config, picks it to create a job, publishes that job and checks that the job list shows a single
 * entry. The second saves a company description and reopens the info screen to see it loaded
 * again. Screens are followed with next(), so each click that starts an activity must come before
 * the matching next() call.
 */
package dy.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.dz.DzMainActivity;
import dy.dz.DzMerchantInfoActivity;
import dy.dz.DzMoreMerchantActivity;
import dy.dz.PostSuccessActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The company's own pages on the employer's "mine" tab, from the start. */
public class CompanyPagesTest extends ServerTestBase {

    /** Taps the row on the home's "mine" tab and opens the screen it starts. */
    private Activity row(DzMainActivity home, int row) throws Exception {
        // The tab is clicked first because the row is only shown on that tab, and waiting for
        // isShown keeps the click from landing on a hidden view.
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(row).isShown());
        home.findViewById(row).performClick();
        return next();
    }

    @Test
    public void morePositionsAreThoseOfTheStoresIndustry() throws Exception {
        // One group holding one position is seeded, and the view tagged "0-0" is expected to show
        // this cook entry once the list has loaded.
        Map<String, String> cook = new LinkedHashMap<String, String>();
        cook.put("title", "厨师");
        cook.put("position_id", "p1");
        List<Map<String, String>> group = Arrays.asList(cook);
        server.store.positions.put("1", Arrays.asList(group));
        // The config is keyed by the position id p1 and supplies the form's defaults, such as the
        // head_count value the form shows further down.
        server.posting.configs.put("p1", dy.server.BackendServer.json("head_count", "5人", "base_treatment", "5000-6000", "gender", "不限", "age", "18-40",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00"));
        DzMainActivity home = startAsEmployer("13800000361");
        Activity more = row(home, R.id.row_my_more_position);
        assertEquals(DzMoreMerchantActivity.class, more.getClass());
        View positions = more.findViewById(R.id.more_merchant_positions);
        waitUntil(() -> "厨师".equals(((TextView) positions.findViewWithTag("0-0")).getText().toString()));
        // the job a position creates is the company's, in the one job store
        positions.findViewWithTag("0-0").performClick();
        Activity form = next();
        // The pick stores the new job's id in shared preferences under jobId, so looking it up in
        // the employer's job map proves the job exists at the server and carries the account's
        // company id.
        Map<String, Object> job = server.employer.jobs.get(dy.util.SharedPreferenceUtil.getInfoString(app, "jobId"));
        assertEquals(server.login.accounts.get("13800000361").companyId, job.get("company_id"));
        // the form is that position's, and publishing it posts the job
        assertEquals("厨师", ((TextView) form.findViewById(R.id.telephone_text)).getText().toString());
        waitUntil(() -> "已关联1家门店".equals(((TextView) form.findViewById(R.id.merchant_text)).getText().toString())
                && "5人".equals(((TextView) form.findViewById(R.id.head_count_text)).getText().toString()));
        form.findViewById(R.id.ll_self_intro).performClick();
        // The self-intro row starts an editor, but the test hands its result straight back to the
        // form with receiveResult, as if the text had been entered there.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "负责炒菜"));
        form.findViewById(R.id.submit).performClick();
        assertEquals(PostSuccessActivity.class, next().getClass());
        assertEquals("厨师", server.last("/jp/app/v1/job/publishJob").get("title"));
        // one job: the one the pick made before posting is not listed beside it
        ListView jobs = (ListView) startAndLogIn("13800000361", R.id.btn_dz).findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter() != null);
        assertEquals(1, jobs.getAdapter().getCount());
    }

    @Test
    public void companyIntroductionShowsTheSavedOne() throws Exception {
        DzMainActivity home = startAsEmployer("13800000362");
        Activity info = row(home, R.id.row_my_merchant_info);
        info.findViewById(R.id.merchant_info_introduce_layout).performClick();
        Activity editor = next();
        ((EditText) editor.findViewById(R.id.intrduce_edit)).setText("十年老店，包吃住");
        editor.findViewById(R.id.intrduce_save).performClick();
        // Waiting until the editor finishes makes sure the save request went out before the uid it
        // carried is checked.
        waitUntil(editor::isFinishing);
        assertEquals(server.login.accounts.get("13800000362").uid, server.last("/FastRecruit/setCompanyDescription").get("uid"));
        // Backing out closes the info screen, so the row below starts a new instance that has to
        // load the description from the server.
        info.findViewById(R.id.merchant_info_back).performClick();

        Activity again = row(home, R.id.row_my_merchant_info);
        assertEquals(DzMerchantInfoActivity.class, again.getClass());
        waitUntil(() -> "十年老店，包吃住".equals(((TextView) again.findViewById(R.id.merchant_info_introduce)).getText().toString()));
    }
}
