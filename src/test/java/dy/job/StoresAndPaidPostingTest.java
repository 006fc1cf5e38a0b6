package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import dy.bean.merchantlist.MerchantsItem;
import dy.dz.DzMainActivity;
import dy.dz.RelevanceStoreActivity;
import dy.fragment.JobFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** Issue 35: a store the employer saves is the one the job seeker finds; a paid hot position is posted.
 *  Issue 39: a job posted at two stores is found in the home's city by search, category, map and one-key search, and on
 *  both stores' pages. Issue 43: the map finds it near its second store; the jobs tab lists it. */
public class StoresAndPaidPostingTest extends ServerTestBase {

    @After
    public void unpaid() throws Exception {
        waitForReplies();
        PayTask.resultStatus = "6001";
        System.clearProperty("baidu.location");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Mine → own page → edit → stores: the company's stores screen. */
    private RelevanceStoreActivity stores(Activity info) throws Exception {
        info.findViewById(R.id.change_info_store_row).performClick();
        return (RelevanceStoreActivity) next();
    }

    @Test
    public void aStoreSavedAtAPickedPlaceIsInItsCityAndOpensFromTheSeekersHome() throws Exception {
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions",
                Arrays.asList(json("position_id", "31", "title", "服务员"), json("position_id", "9", "title", "店长"))));
        server.posting.configs.put("31", json("head_count", "5人", "base_treatment", "4000", "gender", "不限", "age", "18-30",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00"));
        server.seeker.industries.add(json("title", "餐饮", "industry_id", "3"));
        DzMainActivity home = startAsEmployer("13800000351");
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(R.id.row_my_info).isShown());
        home.findViewById(R.id.row_my_info).performClick();
        next().findViewById(R.id.my_info_edit).performClick();
        Activity info = next();
        waitUntil(() -> "店长".equals(text(info, R.id.change_info_position)));
        RelevanceStoreActivity stores = stores(info);
        stores.findViewById(R.id.tv_create_merchant).performClick();
        Activity locate = next();
        ListView places = (ListView) locate.findViewById(R.id.locate_merchant_list);
        waitUntil(() -> places.getAdapter().getCount() > 0);
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        locate.findViewById(R.id.locate_merchant_confirm).performClick();
        waitUntil(locate::isFinishing);
        stores.findViewById(R.id.back).performClick();

        // the stores screen offers the city of the place picked, and that city lists the store
        RelevanceStoreActivity again = stores(info);
        again.findViewById(R.id.city_title).performClick();
        ListView cities = (ListView) RelevanceStoreActivity.getCityPopup(again).getContentView();
        waitUntil(() -> cities.getAdapter().getCount() > 1);
        View beijing = null;
        for (int i = 1; i < cities.getAdapter().getCount(); i++) {
            View row = cities.getAdapter().getView(i, null, cities);
            if ("北京".equals(text(row, R.id.title_text))) {
                beijing = row;
            }
        }
        beijing.findViewById(R.id.city_text_layout).performClick();
        waitUntil(() -> RelevanceStoreActivity.getMerchantList(again).size() == 3 // with the sign-up's store, in 北京 too
                && "北京".equals(RelevanceStoreActivity.getMerchantList(again).get(0).parentName));
        MerchantsItem store = RelevanceStoreActivity.getMerchantList(again).get(2);
        assertEquals("门店(1号店)", store.title);

        // a job is posted at both stores (the sign-up's is in 北京 too)
        Activity add = pickPosition(home, 0);
        waitUntil(() -> "5人".equals(text(add, R.id.head_count_text)) && "已关联2家门店".equals(text(add, R.id.merchant_text)));
        add.findViewById(R.id.ll_self_intro).performClick();
        shadowOf(add).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "勤快"));
        add.findViewById(R.id.submit).performClick();
        waitForStarted();

        // a job seeker finds both among the stores of the home, and each one's page lists the job
        MainActivity seeker = startAsSeeker("13800000352");
        ListView near = (ListView) seeker.findViewById(R.id.find_job_merchant_list);
        waitUntil(() -> near.getAdapter().getCount() == 3); // the header, the sign-up's store and the one saved
        List<String> pages = new ArrayList<String>();
        for (int i = 1; i < 3; i++) {
            View row = near.getAdapter().getView(i, null, near);
            assertEquals("王经理 / 店长", text(row, R.id.findJobMerchantListItemNameTv));
            row.performClick();
            Activity page = next();
            ListView jobs = (ListView) page.findViewById(R.id.lv_job);
            waitUntil(() -> jobs.getAdapter().getCount() == 1);
            pages.add(text(page, R.id.tv_title));
        }
        assertEquals(Arrays.asList("一号店", "门店(1号店)"), pages);

        // and finds the job, in the home's city (北京), by search, by its category, on the map and by one-key search
        seeker.findViewById(R.id.find_job_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("服务员");
        search.findViewById(R.id.tv_search).performClick();
        ListView found = (ListView) search.findViewById(R.id.lv_search);
        waitUntil(() -> found.getAdapter().getCount() == 1);
        GridView icons = (GridView) seeker.findViewById(R.id.find_job_icon_grid);
        icons.getAdapter().getView(0, null, icons).performClick();
        ListView listed = (ListView) next().findViewById(R.id.lv_job_list);
        waitUntil(() -> listed.getAdapter().getCount() == 1);
        // the map, over 5 km from the first store, finds it near the second
        Map<String, String> second = server.store.of(server.login.accounts.get("13800000351").companyId).get(1);
        System.setProperty("baidu.location", (Double.parseDouble(second.get("lat")) + 0.035) + "," + second.get("lng"));
        seeker.findViewById(R.id.find_job_by_map).performClick();
        Activity map = next();
        waitUntil(() -> "附近共1个在招职位".equals(text(map, R.id.tv_job_count)));
        seeker.findViewById(R.id.find_job_one_key).performClick();
        Activity oneKey = next();
        ((EditText) oneKey.findViewById(R.id.et_position)).setText("服务员");
        ((EditText) oneKey.findViewById(R.id.et_salary)).setText("4000");
        oneKey.findViewById(R.id.btn_submit).performClick();
        ListView history = (ListView) next().findViewById(R.id.lv_history);
        waitUntil(() -> text(history.getAdapter().getView(0, null, history), R.id.buyinfo_info).contains("1"));
        // and on the jobs tab, which names 北京 by its id alone
        seeker.findViewById(R.id.bottom_tab_5).performClick();
        waitUntil(() -> "服务员".equals(JobFragment.getJobList((JobFragment) seeker.getSupportFragmentManager()
                .findFragmentByTag("tab2")).get(0).job_title));
    }

    @Test
    public void aHotPositionPaidThroughAlipayIsPosted() throws Exception {
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions",
                Arrays.asList(json("position_id", "32", "index_id", "i32", "title", "厨师"))));
        server.posting.hotPositions.add("32");
        server.posting.packages.add(json("id", "p1", "title", "7天", "subtitle", "置顶7天", "price", "30"));
        server.posting.configs.put("32", json("head_count", "2人", "base_treatment", "5000-6000", "gender", "不限", "age", "18-40",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00", "welfare_tags", "包吃"));
        DzMainActivity home = startAsEmployer("13800000353");
        Activity sets = pickPosition(home, 0);
        waitUntil(() -> "30.0元".equals(text(sets, R.id.price_label)));
        PayTask.resultStatus = "9000";
        sets.findViewById(R.id.bt_pay).performClick();
        Activity add = next();
        waitUntil(() -> "已关联1家门店".equals(text(add, R.id.merchant_text))
                && "2人".equals(text(add, R.id.head_count_text)));
        add.findViewById(R.id.ll_self_intro).performClick();
        shadowOf(add).receiveResult(waitForStarted(), Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "炒菜"));
        add.findViewById(R.id.submit).performClick();
        Activity done = next();
        assertEquals("厨师", text(done, R.id.post_success_title));
    }
}
