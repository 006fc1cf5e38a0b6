/*
 * Exercises the home screen: MainActivity with its five tab fragments, found by the tags tab0 to
 * tab4, and what each tab loads from the test backend. Tests seed backend lists, open the activity
 * and switch tabs with the bottom bar. They then wait on each fragment's reply fields through its
 * static accessors before checking rows, banners, dialogs and started intents. Paging,
 * pull-to-refresh, the lucky-money prompt, article errors, empty states and storing the device
 * location each have their own test.
 */
package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.FindJobFragment;
import dy.fragment.FindJobNewFragment;
import dy.fragment.FoundFragment;
import dy.fragment.JobFragment;
import dy.fragment.MyFragment;
import dy.server.BackendServer;
import dy.server.JobRoutes;
import dy.util.SharedPreferenceUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestBase {

    /**
     * The ad has an empty image and a plain url link. Tests that need a banner which opens a page
     * insert their own ad at index 0 ahead of it.
     */
    @Before
    public void seedBanner() {
        // the find-job page shows the first banner ad, so the backend always has one
        server.seeker.ads.add(BackendServer.json("ad_image", "", "link_type", "url", "title", "店长急聘", "link_url", "http://x.example/ad"));
    }

    /**
     * setup runs the full lifecycle, so the first tab exists before any assertion.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fragments are added under "tab" plus an index. bottom_tab_1 maps to 0, tab_2 to 1, tab_5 to
     * 2, tab_3 to 3 and tab_4 to 4, as the home test's id list shows.
     */
    private Fragment tab(MainActivity a, int index) {
        return a.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /**
     * Jobs get ids j1 to jn and titles numbered the same way, so j3's title ends in 3; n of 0 adds
     * none.
     */
    private void seedJobs(int n) {
        for (int i = 1; i <= n; i++) {
            server.job.jobs.add(JobRoutes.job("j" + i, "服务员" + i, "小店" + i, "4000"));
        }
    }

    @Test
    public void homeOpensWithItsTabsAndSwitches() throws Exception {
        Map<String, String> store = new java.util.LinkedHashMap<String, String>();
        // One merchant makes the find-job store list show a single row under its header.
        store.put("merchant_id", "m1");
        store.put("uid", "c9");
        store.put("full_name", "小店");
        server.store.merchants.put("m1", store);
        // Inserting at 0 makes this job_url ad the first banner, ahead of the seedBanner ad, so
        // both tabs' banners open its page.
        server.seeker.ads.add(0, BackendServer.json("ad_image", "", "link_type", "job_url", "title", "名店招聘", "link_url", "http://x.example/jobs"));
        MainActivity a = open();
        assertTrue(tab(a, 0) instanceof FindJobFragment);
        // Waits for the fragment's job reply before reading the store list, which is filled from
        // it.
        waitUntil(() -> FindJobFragment.getJobResp((FindJobFragment) tab(a, 0)) != null);
        ListView stores = (ListView) tab(a, 0).getView().findViewById(R.id.find_job_merchant_list);
        assertEquals(2, stores.getAdapter().getCount()); // header + the one store
        assertTrue(a.findViewById(R.id.bottom_tab_1).isSelected());
        // The opened page loads the link after CommonController.resolveUrl, so the expected value
        // is computed the same way rather than written out.
        assertEquals(CommonController.resolveUrl(app, "http://x.example/jobs"), bannerPage(tab(a, 0), R.id.find_job_banner));

        // ids and kinds line up by index, and clicking ids[i] shows tab(i+1); the bottom bar order
        // differs from the tab index order.
        int[] ids = {R.id.bottom_tab_2, R.id.bottom_tab_5, R.id.bottom_tab_3, R.id.bottom_tab_4};
        Class<?>[] kinds = {FindJobNewFragment.class, JobFragment.class, FoundFragment.class, MyFragment.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            waitUntil(() -> true);
            Fragment shown = tab(a, i + 1);
            assertTrue(kinds[i].isInstance(shown));
            assertTrue(shown.isVisible());
            // Each switch hides tab 0 rather than removing it, so it is still found by tag and
            // becomes visible again later.
            assertFalse(tab(a, 0).isVisible());
            assertTrue(a.findViewById(ids[i]).isSelected());
        }
        a.findViewById(R.id.bottom_tab_1).performClick();
        waitUntil(() -> true);
        assertTrue(tab(a, 0).isVisible());
        assertFalse(tab(a, 4).isVisible());
        // The second tab loads its own index reply, and its banner leads to the same job_url page.
        waitUntil(() -> FindJobNewFragment.getIndexResp((FindJobNewFragment) tab(a, 1)) != null);
        assertEquals(CommonController.resolveUrl(app, "http://x.example/jobs"), bannerPage(tab(a, 1), R.id.banner_image));
    }

    /** The link the page opened by the tab's banner (a job_url one) loads. */
    private String bannerPage(Fragment tab, int banner) throws Exception {
        // The banner view exists only after the reply is bound, so it is waited for before the
        // click.
        waitUntil(() -> tab.getView().findViewById(banner) != null);
        tab.getView().findViewById(banner).performClick();
        Activity page = next();
        assertEquals("名店招聘", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The page's title must come from the ad; the URL its WebView loaded last is what the
        // caller compares.
        return org.robolectric.Shadows.shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
    }

    @Test
    public void findJobTabShowsBannerIconsAndJobsFromTheStandIn() throws Exception {
        // Twelve jobs give a full first page and a second page of two.
        seedJobs(12);
        // This job-type ad links by link_id to job j3.
        server.seeker.ads.add(0, BackendServer.json("ad_image", "", "link_type", "job", "link_id", "j3", "other_id", "m3"));
        for (int i = 0; i < 9; i++) {
            // industry_id and position_id both take the loop index.
            server.seeker.industries.add(BackendServer.json("title", "行业" + i, "industry_id", "" + i, "position_id", "" + i));
        }
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> tab(a, 1) != null && FindJobNewFragment.getJobList((FindJobNewFragment) tab(a, 1)) != null
                && FindJobNewFragment.getJobResp((FindJobNewFragment) tab(a, 1)) != null);
        FindJobNewFragment f = (FindJobNewFragment) tab(a, 1);
        View v = f.getView();
        // 10 jobs of page 1 and the "more" row
        assertEquals(11, FindJobNewFragment.getJobList(f).size());
        assertEquals("服务员1", FindJobNewFragment.getJobList(f).get(0).job_title);
        assertEquals("-1", FindJobNewFragment.getJobList(f).get(10).job_id);
        // The subtitle counts all 12 seeded jobs, not only the 10 on the page.
        assertEquals("北京附近12个职位", ((TextView) v.findViewById(R.id.find_job_subtitle)).getText().toString());
        // 9 icons make two pages of eight
        assertEquals(2, ((android.support.v4.view.ViewPager) v.findViewById(R.id.icons_container)).getAdapter().getCount());

        // the banner opens the job it links to
        v.findViewById(R.id.banner_image).performClick();
        Intent detail = waitForStarted();
        assertEquals(JobDetailActivityNewFrist.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the linked id as jobId.
        assertEquals("j3", detail.getStringExtra("jobId"));

        // the "more" row loads page 2
        ListView list = (ListView) v.findViewById(R.id.find_job_list_view);
        // Rendering the more row at position 10 is enough to request page 2; no click is made.
        FindJobNewFragment.getJobListAdapter(f).getView(10, null, list);
        // The two page-2 jobs replace the more row: 11, minus the more row, plus 2, gives 12.
        waitUntil(() -> FindJobNewFragment.getJobList(f).size() == 12);
        // server.last gives the latest request's parameters for that path, so pageId shows which
        // page was asked for.
        assertEquals("2", server.last("/UserV3/getJobListByESV3").get("pageId"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.more_layout).getVisibility());

        // pulling down reloads page 1
        server.job.jobs.remove(0);
        // j1 was removed from the backend before the refresh, so page 1 now starts with the second
        // job; the listener is called directly, with no swipe.
        new unnamed.FindJobRefreshListener(f).onRefresh();
        waitUntil(() -> !FindJobNewFragment.getJobList(f).isEmpty() && "服务员2".equals(FindJobNewFragment.getJobList(f).get(0).job_title));
        assertEquals("1", server.last("/UserV3/getJobListByESV3").get("pageId"));
    }

    @Test
    public void findJobRowOpensDetailAndIsRemembered() throws Exception {
        seedJobs(2);
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> tab(a, 1) != null && FindJobNewFragment.getJobList((FindJobNewFragment) tab(a, 1)) != null);
        FindJobNewFragment f = (FindJobNewFragment) tab(a, 1);
        ListView list = (ListView) f.getView().findViewById(R.id.find_job_list_view);
        // Position 1 holds the second seeded job, j2.
        View row = FindJobNewFragment.getJobListAdapter(f).getView(1, null, list);
        assertEquals("服务员2", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        row.performClick();
        Intent detail = waitForStarted();
        assertEquals("j2", detail.getStringExtra("jobId"));
        // Opening a row stores the job first in the fragment's cache under jobListItems, the key
        // the recently viewed screen reads.
        assertEquals("j2", ((JobListItem) ((java.util.List<?>) f.mCache.getAsObject("jobListItems")).get(0)).job_id);
    }

    @Test
    public void luckyMoneyPromptOpensThePack() throws Exception {
        // One open pack is seeded. The prompt appears after switching to the second tab, and the
        // tab's count text reflects that single pack.
        server.seeker.redPacks.put("h1", BackendServer.json("hb_id", "h1", "title", "入职红包", "headtitle", "小店", "status", "1", "to_user_id", "u9"));
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lucky_money_open) != null);
        FindJobNewFragment f = (FindJobNewFragment) tab(a, 1);
        waitUntil(() -> {
            TextView count = (TextView) f.getView().findViewById(R.id.find_job_total_count);
            return count != null && "1个红包待领取".equals(count.getText().toString());
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("入职红包", ((TextView) d.findViewById(R.id.lucky_money_title)).getText().toString());
        d.findViewById(R.id.lucky_money_open).performClick();
        Intent got = waitForStarted();
        assertEquals(LuckyMoneyReceiverNewActivity.class.getName(), got.getComponent().getClassName());
        assertEquals("h1", got.getStringExtra("hb_id"));
        // Opening records the pack as received on the backend and not as ignored.
        assertTrue(server.seeker.received.contains("h1"));
        assertFalse(server.seeker.ignored.contains("h1"));
    }

    @Test
    public void closingTheLuckyMoneyPromptIgnoresThePack() throws Exception {
        server.seeker.redPacks.put("h2", BackendServer.json("hb_id", "h2", "title", "红包", "status", "1"));
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lucky_money_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lucky_money_close).performClick();
        // Closing instead of opening ends with the pack in the backend's ignored set.
        waitUntil(() -> server.seeker.ignored.contains("h2"));
    }

    @Test
    public void jobTabListsJobs() throws Exception {
        seedJobs(3);
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_5).performClick();
        // Both the fragment and its adapter must exist before the list is read, since the adapter
        // is set after the reply.
        waitUntil(() -> tab(a, 2) != null && JobFragment.getAdapter((JobFragment) tab(a, 2)) != null);
        JobFragment f = (JobFragment) tab(a, 2);
        assertEquals(3, JobFragment.getJobList(f).size());
        // The list keeps the backend order, so the third job is at index 2.
        assertEquals("服务员3", JobFragment.getJobList(f).get(2).job_title);
    }

    @Test
    public void foundTabListsArticlesAndOpensOne() throws Exception {
        server.seeker.articles.add(BackendServer.json("id", "7", "title", "面试技巧", "author", "小美", "content_url", "http://x.example/7"));
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_3).performClick();
        // The test waits for the request to reach the backend, then for the first row to carry an
        // id, so a row without an id is not read.
        waitUntil(() -> tab(a, 3) != null && server.last("/Article/article_list") != null);
        ListView list = (ListView) tab(a, 3).getView().findViewById(R.id.found_article_list);
        waitUntil(() -> list.getAdapter().getCount() == 1 && ((dy.bean.ArticleListItem) list.getAdapter().getItem(0)).id != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("面试技巧", ((TextView) row.findViewById(R.id.lanmu_text)).getText().toString());
        row.performClick();
        Intent web = waitForStarted();
        assertEquals(UrlFragmentActivity.class.getName(), web.getComponent().getClassName());
        // The article opens in UrlFragmentActivity with its content_url as url_string.
        assertEquals("http://x.example/7", web.getStringExtra("url_string"));
        // Opening also reports a view, which the backend records as a views field on the article.
        waitUntil(() -> server.seeker.articles.get(0).get("views") != null);
    }

    @Test
    public void myTabLoginOpensLoginWhenLoggedOut() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> tab(a, 4) != null && tab(a, 4).getView() != null);
        tab(a, 4).getView().findViewById(R.id.my_login_layout).performClick();
        Intent login = waitForStarted();
        assertEquals(DzCheckCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login click stores is_dz as true; false is the default here, so a missing value
        // fails the check.
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "is_dz", false));
        // a second click within two seconds is ignored
        tab(a, 4).getView().findViewById(R.id.my_login_layout).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void myTabEntries() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> tab(a, 4) != null && tab(a, 4).getView() != null);
        View v = tab(a, 4).getView();
        v.findViewById(R.id.my_help).performClick();
        assertEquals(HelpActivity.class.getName(), waitForStarted().getComponent().getClassName());
        v.findViewById(R.id.my_recent).performClick();
        Intent recent = waitForStarted();
        assertEquals(DzCheckCodeLoginActivity.class.getName(), recent.getComponent().getClassName());
        // While logged out, recently viewed goes to login with the extra RecentlyViewListActtivity
        // set to 11. Setting is_login then lets the same click open the list.
        assertEquals("11", recent.getStringExtra("RecentlyViewListActtivity"));
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        v.findViewById(R.id.my_recent).performClick();
        assertEquals(RecentlyViewListActtivity.class.getName(), waitForStarted().getComponent().getClassName());
        v.findViewById(R.id.my_loan).performClick();
        // For the loan entry, only that some activity starts is checked.
        assertNotNull(waitForStarted());
    }

    @Test
    public void incompleteInfoShowsTheServersPrompt() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        // The prompt text comes from the server, so the test waits until the banner shows it.
        waitUntil(() -> tab(a, 1) != null && tab(a, 1).getView() != null
                && "完善个人信息，领取求职红包".equals(((TextView) tab(a, 1).getView().findViewById(R.id.find_job_red_envelope)).getText().toString()));
        View prompt = tab(a, 1).getView().findViewById(R.id.find_job_getred_envelope_layout);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        tab(a, 1).getView().findViewById(R.id.close_banner).performClick();
        // Closing hides the prompt at once and stores a non-empty close time in shared
        // preferences.
        assertEquals(View.GONE, prompt.getVisibility());
        assertFalse(SharedPreferenceUtil.getInfoString(app, "dy_close_time").isEmpty());
    }

    @Test
    public void failedArticleListShowsItsError() throws Exception {
        // The article route is replaced with an error reply, and its message is expected as the
        // latest toast.
        server.route("/Article/article_list", p -> BackendServer.error("文章服务维护中"));
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> "文章服务维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyArticleListShowsTheEmptyRow() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> tab(a, 3) != null && server.last("/Article/article_list") != null);
        ListView list = (ListView) tab(a, 3).getView().findViewById(R.id.found_article_list);
        // An empty reply still leaves one row, the refresh row, and also shows the empty hint.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.find_job_refresh).getVisibility());
        assertEquals(View.VISIBLE, tab(a, 3).getView().findViewById(R.id.found_empty_hint).getVisibility());
    }

    @Test
    public void noJobsShowsTheEmptyRow() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> tab(a, 1) != null && FindJobNewFragment.getJobList((FindJobNewFragment) tab(a, 1)) != null);
        FindJobNewFragment f = (FindJobNewFragment) tab(a, 1);
        // With no jobs the list holds one item whose job_id is null, unlike the -1 of the more
        // row.
        assertEquals(1, FindJobNewFragment.getJobList(f).size());
        assertEquals(null, FindJobNewFragment.getJobList(f).get(0).job_id);
    }

    @Test
    public void locationIsStoredForTheRequests() throws Exception {
        // The location arrives through a system property and is stored as the separate strings
        // curLat and curLng; finally clears the property for later tests.
        System.setProperty("baidu.location", "31.23,121.47");
        try {
            open();
            waitUntil(() -> "31.23".equals(SharedPreferenceUtil.getInfoString(app, "curLat")));
            assertEquals("121.47", SharedPreferenceUtil.getInfoString(app, "curLng"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }
}
