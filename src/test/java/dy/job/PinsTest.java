/*
 * Robolectric tests that drive the store-list, brand, job-fair, store-detail and store-location
 * screens against the in-process server from ServerTestBase. The server is seeded before each test
 * with stores, category types and jobs. Each test builds an activity from an intent and waits
 * until a server reply fills a ListView. It then taps a row or view and checks the intent handed
 * to the next screen, the latest toast, or what the server recorded. The setup and the store
 * helper write into the same server merchant map, so a test that adds stores extends the shared
 * seed rather than replacing it.
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.server.JobRoutes;
import dy.util.SharedPreferenceUtil;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PinsTest extends ServerTestBase {

    /**
     * Seeds stores m1 (group 11) and m2 (group 12) in city 110100 under industry 1, and three jobs
     * all at m1. It also stores 110100 as the selected city, which is the city every seeded store
     * carries.
     */
    @Before
    public void stores() {
        // Only m1 gets area a1 and an area title, so filtering by area a1 later leaves m1 alone.
        store("m1", "全聚德王府井店", "1101001", "11").put("area_id", "a1");
        server.store.merchants.get("m1").put("area_title", "王府井");
        store("m2", "全聚德中关村店", "1101002", "12");
        server.store.types.add(json("title", "餐饮", "industry_id", "1", "groups", Arrays.asList(
                json("title", "中餐", "index_id", "11"), json("title", "西餐", "index_id", "12"))));
        // Jobs are added in j1, j2, j3 order, which the list tests rely on: row 0 opens j1 and row
        // 2 opens j3.
        for (String id : new String[]{"j1", "j2", "j3"}) {
            Map<String, Object> job = JobRoutes.job(id, "服务员" + id, "全聚德", "3000-5000");
            job.put("merchant_id", "m1");
            // Stored as the string "5", yet the started intent carries it as the int 5.
            job.put("position_id", "5");
            server.job.jobs.add(job);
        }
        SharedPreferenceUtil.putInfoString(app, "selectCityId", "110100");
        SharedPreferenceUtil.putInfoString(app, "selectCityName", "北京");
    }

    /**
     * Every store shares company, address, coordinates, city, industry and brand b1, and differs
     * only by id, name, district and group. Using put means a repeated id replaces the earlier
     * store. The map is returned so callers can add fields such as area_id.
     */
    private Map<String, String> store(String id, String name, String district, String group) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("merchant_id", id);
        m.put("full_name", name);
        m.put("company_title", "全聚德");
        m.put("address", "王府井大街1号");
        m.put("lat", "39.91");
        m.put("lng", "116.41");
        m.put("city_id", "110100");
        m.put("district_id", district);
        m.put("industry_id", "1");
        m.put("mgIds", group);
        m.put("brand_id", "b1");
        server.store.merchants.put(id, m);
        return m;
    }

    /**
     * Builds row i straight from the adapter with no recycled view, so a test can read or click it
     * whatever the list has laid out.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Goes through the list's item-click listener, with position and id both i, instead of
     * clicking the row view itself.
     */
    private static void clickItem(ListView list, int i) {
        list.performItemClick(row(list, i), i, i);
    }

    @Test
    public void storesOfACategoryFilteredAndOpened() throws Exception {
        Intent intent = new Intent(app, MerchantListActivity.class).putExtra("id", "11").putExtra("title", "中餐").putExtra("industryId", "1");
        MerchantListActivity screen = Robolectric.buildActivity(MerchantListActivity.class, intent).setup().get();
        ListView stores = (ListView) screen.findViewById(R.id.lv_merchant);
        // Both conditions are needed, because last() gives null until a store-list request has
        // reached the server. A count of 2 means m1 alone plus the trailing row.
        waitUntil(() -> stores.getAdapter().getCount() == 2 && server.last("/jp/app/v1/merchant/merchantList") != null);
        assertEquals("11", server.last("/jp/app/v1/merchant/merchantList").get("group_id"));
        View first = row(stores, 0);
        assertEquals("全聚德王府井店", ((TextView) first.findViewById(R.id.civ_merchantlistdetail_brand)).getText().toString());
        ((android.view.ViewGroup) ((android.view.ViewGroup) first.findViewById(R.id.ll_merchantlistdetail_group)).getChildAt(0)).getChildAt(1).performClick();
        Intent job = waitForStarted();
        assertEquals("j2", job.getStringExtra("jobId"));
        assertEquals(5, job.getIntExtra("positionid", 0));

        // Industry "餐饮", then its "全部": every store of the industry.
        ListView industries = (ListView) screen.findViewById(R.id.lv_industry);
        // Only one industry type is seeded, so one row is expected.
        waitUntil(() -> industries.getAdapter().getCount() == 1);
        row(industries, 0).findViewById(R.id.rlyt_job_list_area1).performClick();
        ListView categories = (ListView) screen.findViewById(R.id.lv_category);
        row(categories, 0).findViewById(R.id.rlyt_job_list_area1).performClick();
        // With the whole industry selected, m1 and m2 both match, giving 3 rows with the trailing
        // one.
        waitUntil(() -> stores.getAdapter().getCount() == 3);
        assertEquals("餐饮", ((TextView) screen.findViewById(R.id.tv_industry)).getText().toString());

        // District 朝阳区, area 王府井: only the store there.
        ListView districts = (ListView) screen.findViewById(R.id.lv_district);
        waitUntil(() -> districts.getAdapter().getCount() == 3);
        row(districts, 1).findViewById(R.id.rlyt_job_list_area1).performClick();
        ListView areas = (ListView) screen.findViewById(R.id.lv_area);
        row(areas, 1).findViewById(R.id.rlyt_job_list_area1).performClick();
        // Waiting on the recorded area_id confirms the filtered request was sent. Its result is m1
        // plus the trailing row, hence 2.
        waitUntil(() -> stores.getAdapter().getCount() == 2 && "a1".equals(server.last("/jp/app/v1/merchant/merchantList").get("area_id")));
        assertEquals("王府井", ((TextView) screen.findViewById(R.id.tv_district)).getText().toString());
        // Here the row view's own click opens the store, unlike clickItem.
        row(stores, 0).performClick();
        assertEquals("m1", waitForStarted().getStringExtra("merchant_id"));
    }

    @Test
    public void fullPageEndsWithARowThatLoadsTheNext() throws Exception {
        // Eleven stores in a new group 13. Row 10 first shows the load row (layout_no_join
        // visible), and a second request with page 2 then puts 店10 there and the "已显示全部门店" row at
        // index 11.
        for (int i = 0; i < 11; i++) {
            store("s" + i, "店" + i, "1101001", "13");
        }
        Intent intent = new Intent(app, MerchantListActivity.class).putExtra("id", "13").putExtra("title", "快餐").putExtra("industryId", "1");
        MerchantListActivity screen = Robolectric.buildActivity(MerchantListActivity.class, intent).setup().get();
        ListView stores = (ListView) screen.findViewById(R.id.lv_merchant);
        waitUntil(() -> stores.getAdapter().getCount() == 12);
        assertEquals(View.VISIBLE, row(stores, 10).findViewById(R.id.layout_no_join).getVisibility());
        // The end-of-list row is a bare TextView, so it is read without looking up a child view.
        waitUntil(() -> "2".equals(server.last("/jp/app/v1/merchant/merchantList").get("page"))
                && "已显示全部门店".equals(((TextView) stores.getAdapter().getView(11, null, stores)).getText().toString()));
        assertEquals("店10", ((TextView) row(stores, 10).findViewById(R.id.civ_merchantlistdetail_brand)).getText().toString());
    }

    @Test
    public void brandAndCategoriesLeadToStoreDetail() throws Exception {
        // Both seeded stores carry brand b1, so the brand page lists two of them, and row 1 is m2.
        server.pin.brands.put("b1", new LinkedHashMap<String, String>(Map.of("title", "全聚德", "content", "烤鸭")));
        MerchantActivityNew brand = Robolectric.buildActivity(MerchantActivityNew.class,
                new Intent(app, MerchantActivityNew.class).putExtra("brandId", "b1").putExtra("from_type", "banner")).setup().get();
        ListView brandStores = (ListView) brand.findViewById(R.id.lv_merchant);
        waitUntil(() -> brandStores.getAdapter().getCount() == 2);
        clickItem(brandStores, 1);
        Intent detail = waitForStarted();
        assertEquals("m2", detail.getStringExtra("merchant_id"));

        MoreMerchantActivity more = Robolectric.buildActivity(MoreMerchantActivity.class,
                new Intent(app, MoreMerchantActivity.class).putExtra("city_id", "110100")).setup().get();
        ListView groups = (ListView) more.findViewById(R.id.lv_category);
        // Three rows for the two seeded groups. Row 2 carries 西餐 and id 12 into the store-list
        // intent.
        waitUntil(() -> groups.getAdapter().getCount() == 3);
        clickItem(groups, 2);
        Intent list = waitForStarted();
        assertEquals("12", list.getStringExtra("id"));
        assertEquals("西餐", list.getStringExtra("title"));

        MerchantDetailActivityNew store = Robolectric.buildActivity(MerchantDetailActivityNew.class,
                new Intent(app, MerchantDetailActivityNew.class).putExtra("merchant_id", "m1")).setup().get();
        ListView jobs = (ListView) store.findViewById(R.id.lv_job);
        // m1 holds all three seeded jobs.
        waitUntil(() -> jobs.getAdapter().getCount() == 3);
        assertEquals("全聚德王府井店", ((TextView) store.findViewById(R.id.tv_title)).getText().toString());
        clickItem(jobs, 0);
        assertEquals("j1", waitForStarted().getStringExtra("jobId"));
    }

    @Test
    public void storeLocationShownAndCorrected() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "uid", "u1");
        MerchantDetailActivityNew store = Robolectric.buildActivity(MerchantDetailActivityNew.class,
                new Intent(app, MerchantDetailActivityNew.class).putExtra("merchant_id", "m1")).setup().get();
        // A filled address means the store reply has arrived. Tapping it opens the map screen with
        // the store's coordinates.
        waitUntil(() -> ((TextView) store.findViewById(R.id.tv_address)).getText().length() > 0);
        store.findViewById(R.id.tv_address).performClick();
        Intent at = waitForStarted();
        assertEquals("39.91", at.getStringExtra("lat"));
        MerchantLocation location = Robolectric.buildActivity(MerchantLocation.class, at).setup().get();
        View reset = location.findViewById(R.id.tv_reset);
        // The reset button becomes visible once the screen's canResetLocation check has come back.
        waitUntil(() -> reset.getVisibility() == View.VISIBLE);
        // A tap on the store's marker (at the map's centre) shows its name above it.
        android.view.ViewGroup mapView = (android.view.ViewGroup) location.findViewById(R.id.map_view);
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        // A down and an up at the same point make a tap. The label then appears as the map view's
        // first child.
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("全聚德王府井店", ((TextView) mapView.getChildAt(0)).getText().toString());
        reset.performClick();
        Intent resetting = waitForStarted();
        assertEquals("王府井大街1号", resetting.getStringExtra("merchantStreet"));

        ResettingMerchantLocation form = Robolectric.buildActivity(ResettingMerchantLocation.class, resetting).setup().get();
        EditText address = (EditText) form.findViewById(R.id.et_address);
        // A blank-only address is rejected as empty, and the unchanged address as "no change".
        // Only a new address is submitted, which closes the form and records one correction on the
        // server.
        address.setText(" ");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入门店地址", ShadowToast.getTextOfLatestToast());
        address.setText("王府井大街1号");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("地址没有变化", ShadowToast.getTextOfLatestToast());
        address.setText("王府井大街8号");
        form.findViewById(R.id.tv_submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("王府井大街8号", server.pin.corrections.get(0).get("address"));

        // One correction pending: the button stays hidden.
        MerchantLocation again = Robolectric.buildActivity(MerchantLocation.class, at).setup().get();
        // The count of 2 takes in the first map screen's check as well, so this waits for the
        // second screen's answer before reading the button.
        waitUntil(() -> server.requests.stream().filter(r -> r.path.endsWith("canResetLocation")).count() == 2);
        assertEquals(View.GONE, again.findViewById(R.id.tv_reset).getVisibility());
    }

    @Test
    public void fairsBrandsStoresAndJobs() throws Exception {
        server.pin.brands.put("b1", new LinkedHashMap<String, String>(Map.of("title", "全聚德", "content", "烤鸭")));
        // The fair lists a single brand id, which the list row and the detail page both render as
        // "1个商户在招聘".
        server.pin.fairs.put("f1", new LinkedHashMap<String, Object>(Map.of("title", "春季招聘会", "logo", "http://img.example/f1.png", "brand_ids", Arrays.asList("b1"))));
        PinActivity pins = Robolectric.buildActivity(PinActivity.class).setup().get();
        ListView fairs = (ListView) pins.findViewById(R.id.lv_pin);
        waitUntil(() -> fairs.getAdapter() != null && fairs.getAdapter().getCount() == 1);
        View fair = row(fairs, 0);
        assertEquals("1个商户在招聘", ((TextView) fair.findViewById(R.id.count)).getText().toString());
        fair.performClick();
        Intent opened = waitForStarted();

        PinDetailActivity detail = Robolectric.buildActivity(PinDetailActivity.class, opened).setup().get();
        ListView brands = (ListView) detail.findViewById(R.id.lv_brand);
        waitUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 1);
        assertEquals("1个商户在招聘", ((TextView) detail.findViewById(R.id.tv_brand_count)).getText().toString());
        detail.findViewById(R.id.iv_share).performClick();
        // The share button opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickItem(brands, 0);
        Intent brandStores = waitForStarted();
        assertEquals("全聚德", brandStores.getStringExtra("brand_title"));

        PinAllMerchantActivity all = Robolectric.buildActivity(PinAllMerchantActivity.class, brandStores).setup().get();
        ListView stores = (ListView) all.findViewById(R.id.lv_merchant);
        // Brand b1 again has two stores, and row 0 is m1.
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 2);
        row(stores, 0).performClick();
        Intent jobsOf = waitForStarted();
        assertEquals("m1", jobsOf.getStringExtra("merchant_id"));

        PinJobListActivity jobs = Robolectric.buildActivity(PinJobListActivity.class, jobsOf).setup().get();
        ListView list = (ListView) jobs.findViewById(R.id.lv_job);
        // The fair's job list for m1 shows its three jobs, and row 2 is j3.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        clickItem(list, 2);
        assertEquals("j3", waitForStarted().getStringExtra("jobId"));
    }

    @Test
    public void missingFairsAndBrandsAreReported() throws Exception {
        // No fairs are seeded here, so the fair list shows its empty view.
        PinActivity pins = Robolectric.buildActivity(PinActivity.class).setup().get();
        waitUntil(() -> pins.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // Fair f9 does not exist. Store m9 does not exist. Brand b2 is missing from f1's
        // brand_ids. Each case is expected to end in its own toast.
        Robolectric.buildActivity(PinDetailActivity.class, new Intent(app, PinDetailActivity.class).putExtra("fair_id", "f9")).setup();
        waitUntil(() -> "招聘会不存在".equals(ShadowToast.getTextOfLatestToast()));

        server.pin.fairs.put("f1", new LinkedHashMap<String, Object>(Map.of("title", "春季招聘会", "brand_ids", Arrays.asList("b1"))));
        Robolectric.buildActivity(PinAllMerchantActivity.class,
                new Intent(app, PinAllMerchantActivity.class).putExtra("fair_id", "f1").putExtra("brand_id", "b2")).setup();
        waitUntil(() -> "该品牌未参加此招聘会".equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(MerchantDetailActivityNew.class, new Intent(app, MerchantDetailActivityNew.class).putExtra("merchant_id", "m9")).setup();
        waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
