/*
 * Drives the job seeker's collection screens under Robolectric against the backend object `server`
 * inherited from ServerTestBase. The screens covered are one-key search feeding the history and
 * chance lists, the recently viewed cache, server-side collections, the big-photo pager, the
 * nearby-jobs map and the route chooser. Each test builds its activity and then clicks real views
 * or calls adapter and listener hooks. It waits for asynchronous replies with waitUntil, or takes
 * the next started intent with waitForStarted and builds the following screen from it. The seed
 * before each test logs the user in and puts two jobs in city 10 on the backend, and the search,
 * chance and map tests rely on exactly those two.
 */
package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.AdimageListItem;
import dy.bean.JobListItem;
import dy.server.JobRoutes;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-key search with its history and chances, recently viewed, collected, big photos, map and route. */
public class JobCollectionsTest extends ServerTestBase {

    /**
     * Runs before every test: it marks the user logged in as u-1 and adds two jobs in city 10
     * whose titles both contain the position the search test types.
     */
    @Before
    public void seed() {
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        SharedPreferenceUtil.putInfoString(app, "uid", "u-1");
        Map<String, Object> waiter = JobRoutes.job("1", "服务员", "小肥羊火锅", "4000元/月");
        waiter.put("city_id", "10");
        // Only this job gets coordinates, so a map search near it should count one job, not two.
        waiter.put("lat", "31.2300");
        waiter.put("lng", "121.4700");
        Map<String, Object> head = JobRoutes.job("2", "服务员领班", "海底捞", "6000元/月");
        head.put("city_id", "10");
        server.job.jobs.add(waiter);
        server.job.jobs.add(head);
    }

    /**
     * Builds a bare JobListItem with only id and title, which is all the recently viewed rows
     * read.
     */
    private static JobListItem item(String id, String title) {
        JobListItem item = new JobListItem();
        item.job_id = id;
        item.job_title = title;
        return item;
    }

    @Test
    public void oneKeySearchIsListedInHistoryWithItsChances() throws Exception {
        OneKeyJobSearchActivity a = Robolectric.buildActivity(OneKeyJobSearchActivity.class,
                new Intent(app, OneKeyJobSearchActivity.class).putExtra("city_id", "10")).setup().get();
        // Both fields are empty here, so the position prompt must come first. The salary prompt
        // only appears once a position is typed, so the order of these checks matters.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写想找的职位", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_position)).setText("服务员");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写期望薪资", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_salary)).setText("5000");
        a.findViewById(R.id.btn_submit).performClick();
        // A valid search doesn't show results itself; it goes straight to the history screen.
        assertEquals(HistoryActivity.class.getName(), waitForStarted().getComponent().getClassName());

        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = (ListView) h.findViewById(R.id.lv_history);
        // The history adapter is set only after the server reply, so rows can't be read until it
        // is non-null.
        waitUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.buyinfo_title)).getText().toString());
        // The typed salary comes back with the monthly unit appended: 5000 becomes 5000元/月.
        assertEquals("5000元/月", ((TextView) row.findViewById(R.id.buyinfo_money_title)).getText().toString());
        // Both seeded jobs are in city 10 and match the position, so the info text is expected to
        // carry the count 2. The chance list below then confirms that count.
        assertTrue(((TextView) row.findViewById(R.id.buyinfo_info)).getText().toString().contains("2"));
        row.findViewById(R.id.history_open_chance_container).performClick();
        Intent chance = waitForStarted();
        assertEquals(ChanceListActivity.class.getName(), chance.getComponent().getClassName());

        // The chance list is built from the intent the history row started, so it gets whatever id
        // the row put there.
        ChanceListActivity c = Robolectric.buildActivity(ChanceListActivity.class, chance).setup().get();
        ListView jobs = (ListView) c.findViewById(R.id.lv_chance);
        waitUntil(() -> jobs.getAdapter().getCount() == 2);
    }

    @Test
    public void emptyHistoryAndAnUnknownChanceListSaySo() throws Exception {
        // With nothing searched yet, history shows its empty layout. An id the server doesn't know
        // gives the not-found toast and the chance list's empty view.
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitUntil(() -> h.findViewById(R.id.ll_history_empty).getVisibility() == View.VISIBLE);
        ChanceListActivity c = Robolectric.buildActivity(ChanceListActivity.class,
                new Intent(app, ChanceListActivity.class).putExtra("lazy_id", "404")).setup().get();
        waitUntil(() -> "该记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void recentlyViewedListsViewedJobsAndDeletesThem() throws Exception {
        ArrayList<JobListItem> viewed = new ArrayList<JobListItem>();
        viewed.add(item("1", "服务员"));
        viewed.add(item("2", "服务员领班"));
        // Seeds the same cache key the find-job row writes when a job is opened, so this screen
        // reads the two items locally, not from the server.
        ACache.get(app).put("jobListItems", viewed);
        RecentlyViewListActtivity a = Robolectric.buildActivity(RecentlyViewListActtivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_recent);
        // The count is checked right after setup without waiting, because the list is filled from
        // the local cache.
        assertEquals(2, list.getAdapter().getCount());
        // getChildAt works because setup lays the list out; the first child holds job 1, the first
        // item stored.
        View row = list.getChildAt(0);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        // A long click only asks for confirmation. The confirm button in the latest dialog deletes
        // the row, and the deletion is written back to the cache, so job 2 becomes its first item.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2", ((List<JobListItem>) ACache.get(app).getAsObject("jobListItems")).get(0).job_id);

        // Confirming delete-all shows the empty layout and removes the cache key itself rather
        // than storing an empty list, so getAsObject returns null.
        a.findViewById(R.id.tv_delete_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_recent_empty).getVisibility());
        assertNull(ACache.get(app).getAsObject("jobListItems"));
    }

    @Test
    public void collectedJobsAreListedAndRemoved() throws Exception {
        // The collection is keyed by its own id 9 and tied to the logged-in user by the token u-1
        // set in seed; it points at job 2.
        Map<String, String> collect = new LinkedHashMap<String, String>();
        collect.put("token", "u-1");
        collect.put("link_id", "2");
        server.job.collects.put("9", collect);
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_collect);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // The long-click listener is called directly with a null view and position 0, so the
        // screen's handler must not need the clicked row view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Removal goes through the server, so the test waits for the list to empty and then checks
        // that the backend map lost the entry.
        waitUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(server.job.collects.isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void bigPhotosPageAndClose() throws Exception {
        ArrayList<AdimageListItem> photos = new ArrayList<AdimageListItem>();
        for (int i = 0; i < 3; i++) {
            AdimageListItem p = new AdimageListItem();
            p.ad_image = "http://img.example/" + i + ".jpg";
            photos.add(p);
        }
        // The position extra is zero-based, so the indicator reads 2/3: position 1 plus one, over
        // three photos.
        Intent intent = new Intent(app, JobDetailBigPhotoActivity.class).putExtra("topiclist_photos", photos).putExtra("topiclist_photo_position", 1);
        JobDetailBigPhotoActivity a = Robolectric.buildActivity(JobDetailBigPhotoActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) a.findViewById(R.id.tv_page_indicator)).getText().toString());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp_big_photo)).setCurrentItem(2);
        // Paging to item 2 must update the indicator to 3/3 at once, with no wait.
        assertEquals("3/3", ((TextView) a.findViewById(R.id.tv_page_indicator)).getText().toString());
        a.findViewById(R.id.iv_exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapCountsNearbyJobsAndListsThem() throws Exception {
        // The fake current location is passed in through a system property and cleared in finally,
        // so it can't leak into other tests.
        System.setProperty("baidu.location", "31.2304,121.4737");
        try {
            SharedPreferenceUtil.putInfoString(app, "selectCityId", "10");
            FindJobByMapActivity a = Robolectric.buildActivity(FindJobByMapActivity.class).setup().get();
            TextView count = (TextView) a.findViewById(R.id.tv_job_count);
            // The location is a few thousandths of a degree from job 1, and job 2 has no
            // coordinates, so the count is expected to be 1.
            waitUntil(() -> "附近共1个在招职位".equals(count.getText().toString()));
            // The address line shows the coordinates with six decimals, while the intent below
            // carries latitude as the raw 31.2304 string.
            assertEquals("31.230400,121.473700", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
            // Clicking the count opens the job list for the selected city 10 and the current
            // location.
            count.performClick();
            Intent list = waitForStarted();
            assertEquals(JobListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("10", list.getStringExtra("city_id"));
            assertEquals("31.2304", list.getStringExtra("latitude"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void routeOffersTheInstalledMapApps() throws Exception {
        // curLat and curLng are the only coordinates given, and the navigation intent is expected
        // to use them as the destination, with the address as its name.
        Intent intent = new Intent(app, GuideRoadActivity.class).putExtra("title", "服务员").putExtra("address", "人民路1号")
                .putExtra("curLat", "31.23").putExtra("curLng", "121.47");
        GuideRoadActivity a = Robolectric.buildActivity(GuideRoadActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_navigate).performClick();
        // With no map app installed, the click only shows a toast.
        assertEquals("您没有安装任何地图软件", ShadowToast.getTextOfLatestToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // The package is installed into the shadow package manager and a second activity is built
        // afterwards; the first activity isn't reused.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        GuideRoadActivity b = Robolectric.buildActivity(GuideRoadActivity.class, intent).setup().get();
        b.findViewById(R.id.tv_navigate).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView maps = (ListView) chooser.findViewById(R.id.lv_map);
        // The chooser lists only the installed map apps, here one.
        assertEquals(1, maps.getAdapter().getCount());
        // Clicking the rendered row launches navigation, addressed to that package, with the
        // destination in the data URI.
        maps.getAdapter().getView(0, null, maps).performClick();
        Intent nav = waitForStarted();
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        assertTrue(nav.getData().toString().contains("destination=latlng:31.23,121.47|name:人民路1号"));
    }
}
