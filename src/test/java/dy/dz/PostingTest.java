/*
 * Robolectric tests drive the employer's job-posting screens against the fake backend from
 * ServerTestBase, and check both what the screens show and what requests the server recorded. The
 * @Before method seeds one industry with two positions, marks the second one hot, gives the first
 * a default config, adds two welfare tags and adds one store owned by company c1, so every test
 * starts from that catalogue. pickPosition walks the industry screen to whichever screen a
 * position opens. postFromTheHome produces a real posted job that later tests edit, preview or
 * count. Asynchronous replies are awaited with waitUntil, and started screens are read with
 * waitForStarted or next.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.huanxin.ui.ChatActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;
import dy.view.FlowLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PostingTest extends ServerTestBase {

    @Before
    public void company() {
        // The company id c1 matches the uid given to every store below and the company_id of the
        // coupons the tests treat as the employer's own.
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        // Order matters: position 31 is grid index 0 and position 32 is grid index 1, which is how
        // pickPosition's index chooses between them.
        server.posting.industries.add(json("industry_id", "3", "title", "餐饮", "positions",
                Arrays.asList(json("position_id", "31", "index_id", "i31", "title", "服务员"), json("position_id", "32", "index_id", "i32", "title", "厨师"))));
        // Marking 32 hot is what sends index 1 to SelectPositionSetActivity, while index 0 opens
        // the posting form.
        server.posting.hotPositions.add("32");
        // This config prefills the form for 31: the "5人" head count and the 9:00~18:00 work time
        // checked in postFromTheHome come from here, and "包吃" becomes the welfare tag that starts
        // selected.
        server.posting.configs.put("31", json("head_count", "5人", "base_treatment", "3000-4000", "gender", "不限", "age", "18-30",
                "work_experience", "不限", "res_time", "做六休一", "work_time", "白班", "Work_time_1_start", "9:00", "Work_time_1_end", "18:00", "welfare_tags", "包吃"));
        server.posting.welfareTags.addAll(Arrays.asList("包吃", "包住"));
        store("m1", "一号店", "1", "北京");
    }

    /**
     * Registers a merchant owned by c1 under its id; a second call with another id gives the store
     * picker two rows.
     */
    private void store(String id, String title, String cityId, String city) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String[] kv : new String[][]{{"merchant_id", id}, {"uid", "c1"}, {"full_name", title}, {"city_id", cityId}, {"city", city}}) {
            m.put(kv[0], kv[1]);
        }
        server.store.merchants.put(id, m);
    }

    /** Picks an industry's position on the first screen; returns the intent of the screen it opens. */
    private Intent pickPosition(int index) throws Exception {
        return pickPosition(Robolectric.buildActivity(DzSelectPositionActivity.class).setup().get(), index);
    }

    /**
     * Takes an already open select screen, such as one started from the home, clicks the industry
     * title, then clicks the grid cell at index and returns the intent that click started.
     */
    private Intent pickPosition(Activity select, int index) throws Exception {
        LinearLayout positions = (LinearLayout) select.findViewById(R.id.positions_layout);
        // Two children means the industry title and its position grid, which exist only after the
        // industries reply has arrived.
        waitUntil(() -> positions.getChildCount() == 2);
        assertEquals("餐饮", ((TextView) positions.getChildAt(0)).getText().toString());
        positions.getChildAt(0).performClick();
        GridView grid = (GridView) positions.getChildAt(1);
        grid.getAdapter().getView(index, null, grid).performClick();
        return waitForStarted();
    }

    /**
     * Kept in a field so that the first test can pause and resume the same home after posting.
     */
    private DzMainActivity home;

    /** From the start, a returning employer posts a 服务员 job from the home: the form takes the
     *  store of the sign-up, the success screen opens. Returns that screen. */
    private PostSuccessActivity postFromTheHome() throws Exception {
        // Each caller passes its own phone number, so every test signs up a fresh employer.
        home = startAsEmployer("13900000021");
        home.findViewById(R.id.tv_post_job).performClick();
        Intent form = pickPosition(next(), 0);
        assertEquals(AddRecruitActivityV2.class.getName(), form.getComponent().getClassName());
        AddRecruitActivityV2 add = (AddRecruitActivityV2) open(form);
        // The form counts as loaded only when the one store from company() is linked, the head
        // count from the config is filled and both welfare tags are shown.
        waitUntil(() -> "已关联1家门店".equals(((TextView) add.findViewById(R.id.merchant_text)).getText().toString())
                && "5人".equals(((TextView) add.findViewById(R.id.head_count_text)).getText().toString())
                && AddRecruitActivityV2.getTagFlow1(add).getChildCount() == 2);
        // In spite of its id, this view shows the work time, built from the config's start and end
        // values with "~" between them.
        assertEquals("9:00~18:00", ((TextView) add.findViewById(R.id.tv_education)).getText().toString());

        // The first submit has no description, so it must be refused with a toast.
        add.findViewById(R.id.submit).performClick();
        assertEquals("请填写职位介绍", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.ll_self_intro).performClick();
        Intent intro = shadowOf(add).getNextStartedActivity();
        assertEquals(EditPositionIntrduceActivity.class.getName(), intro.getComponent().getClassName());
        // Hands back the intro screen's result as if the text "负责点餐" had been typed; later tests
        // find this text as the posted job's description.
        shadowOf(add).receiveResult(intro, Activity.RESULT_OK, new Intent().putExtra("selfIntroduce", "负责点餐"));
        // Clears the queued start of the intro screen, so that next() returns the success screen.
        shadowOf(app).clearNextStartedActivities();
        add.findViewById(R.id.submit).performClick();
        return (PostSuccessActivity) next();
    }

    @Test
    public void aJobPostedFromTheHomeOpensItsDetailAndIsListedThere() throws Exception {
        PostSuccessActivity done = postFromTheHome();
        assertEquals("服务员", ((TextView) done.findViewById(R.id.post_success_title)).getText().toString());
        done.findViewById(R.id.post_success_view_job).performClick();
        PositionDetailsActivity detail = (PositionDetailsActivity) next();
        waitUntil(() -> "服务员".equals(((TextView) detail.findViewById(R.id.tv_position_title)).getText().toString()));
        // "关闭职位" is offered, so the new job is open.
        assertEquals("关闭职位", ((TextView) detail.findViewById(R.id.tv_job_status)).getText().toString());

        // back on the home it was posted from: the job, the people who want it, and talking to one goes about the job
        otherSeeker("13900000028", "full_name", "赵六", "expected_job_position", "厨师");
        otherSeeker("13900000029", "full_name", "王五", "expected_job_position", "服务员");
        // Pausing and resuming the home makes it load the new job and the recommendations again.
        new Instrumentation().callActivityOnPause(home);
        new Instrumentation().callActivityOnResume(home);
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 1);
        View row = jobs.getAdapter().getView(0, null, jobs);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        // The row on the home opens the same job id as the detail reached from the success screen.
        assertEquals(detail.getIntent().getStringExtra("jobId"), waitForStarted().getStringExtra("jobId"));
        ListView people = (ListView) home.findViewById(R.id.lv_recommend_person);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        shadowOf(app).clearNextStartedActivities();
        people.getAdapter().getView(0, null, people).performClick();
        next().findViewById(R.id.person_chat).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The greeting the chat opens with names the posted position.
        assertEquals("您好，我们正在招聘服务员", chat.getStringExtra("extra_say_hello"));
    }

    @Test
    public void aHotPositionGoesToItsPackagesWhereAnotherCouponLowersTheTotalAndStaysUnpaid() throws Exception {
        // Package price 30 is the base for every total in this test.
        server.posting.packages.add(json("id", "p1", "title", "7天", "subtitle", "置顶7天", "price", "30"));
        DzMainActivity home = startAsEmployer("13900000022");
        // A coupon of another company is added first; the coupon list below holds only 2 rows, so
        // it is left out.
        server.employer.coupons.add(json("company_id", "other", "coupon_id", "k9", "price", "9"));
        server.employer.coupons.add(json("company_id", SharedPreferenceUtil.getInfoString(app, "companyid"), "coupon_id", "k1", "price", "5"));
        server.employer.coupons.add(json("company_id", SharedPreferenceUtil.getInfoString(app, "companyid"), "coupon_id", "k2", "price", "8"));
        home.findViewById(R.id.tv_post_job).performClick();
        Intent sets = pickPosition(next(), 1);
        assertEquals(SelectPositionSetActivity.class.getName(), sets.getComponent().getClassName());
        SelectPositionSetActivity screen = (SelectPositionSetActivity) open(sets);
        // The price starts at 25.0 = 30 − 5, meaning k1 is applied before the user makes any
        // choice.
        waitUntil(() -> ((TextView) screen.findViewById(R.id.price_label)).getText().toString().equals("25.0元"));
        assertEquals("优惠 -5元", ((TextView) screen.findViewById(R.id.tv_discount)).getText().toString());
        screen.findViewById(R.id.rl_discount_a).performClick();
        Intent pick = waitForStarted();
        Activity coupons = open(pick);
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list_view);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).performClick();
        // The coupon screen's result is forwarded by hand with receiveResult, and the price screen
        // must still be open afterwards.
        shadowOf(screen).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertFalse(screen.isFinishing());
        // Row 1 is k2, so the total becomes 30 − 8 = 22.0.
        assertEquals("22.0元", ((TextView) screen.findViewById(R.id.price_label)).getText().toString());
        screen.findViewById(R.id.bt_pay).performClick();
        // The order is created on the server before payment, carrying the hot position 32, the
        // package p1 and the chosen coupon k2.
        waitUntil(() -> !server.posting.orders.isEmpty());
        assertEquals("32", server.posting.orders.get(0).get("position_id"));
        assertEquals("p1", server.posting.orders.get(0).get("target_id"));
        assertEquals("k2", server.posting.orders.get(0).get("coupon_id"));
        // The toast only has to start with "支付失败"; after a failed payment, no further screen is
        // started.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * 19.9 − 5 must show as exactly "14.9元", not as a longer binary floating-point expansion.
     */
    @Test
    public void aHotPositionPackageWithFractionsShowsAnExactTotal() throws Exception {
        server.posting.packages.add(json("id", "p1", "title", "7天", "subtitle", "置顶7天", "price", "19.9"));
        DzMainActivity home = startAsEmployer("13900000023");
        server.employer.coupons.add(json("company_id", SharedPreferenceUtil.getInfoString(app, "companyid"), "coupon_id", "k1", "price", "5"));
        home.findViewById(R.id.tv_post_job).performClick();
        SelectPositionSetActivity screen = (SelectPositionSetActivity) open(pickPosition(next(), 1));
        TextView total = (TextView) screen.findViewById(R.id.price_label);
        waitUntil(() -> total.getText().toString().endsWith("元"));
        assertEquals("14.9元", total.getText().toString());
    }

    /**
     * Passing merchant_id m1 preselects row 0; clicking row 1 adds m2. The result, with code 100,
     * joins ids and titles with commas in list order.
     */
    @Test
    public void picksTheStoresForTheJob() throws Exception {
        store("m2", "二号店", "2", "上海");
        Intent intent = new Intent(app, RecruitRelevanceStoreActivity.class).putExtra("merchant_id", "m1");
        RecruitRelevanceStoreActivity screen = Robolectric.buildActivity(RecruitRelevanceStoreActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.merchant_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(true, list.isItemChecked(0));
        assertEquals(false, list.isItemChecked(1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        screen.findViewById(R.id.submit).performClick();
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("m1,m2", shadowOf(screen).getResultIntent().getStringExtra("merchant_id"));
        assertEquals("一号店,二号店", shadowOf(screen).getResultIntent().getStringExtra("merchantTitle"));
    }

    /**
     * Passing index_id i31 preselects 服务员, so the counter reads 1/3 before any click.
     */
    @Test
    public void picksUpToThreePositionsAndReturnsThem() throws Exception {
        Intent intent = new Intent(app, MorePositionAcitvity.class).putExtra("index_id", "i31");
        MorePositionAcitvity screen = Robolectric.buildActivity(MorePositionAcitvity.class, intent).setup().get();
        LinearLayout industries = (LinearLayout) screen.findViewById(R.id.industries_layout);
        waitUntil(() -> industries.getChildCount() == 2);
        assertEquals("确定（ 1/3 ）", ((TextView) screen.findViewById(R.id.confirm)).getText().toString());
        ((ViewGroup) industries.getChildAt(1)).getChildAt(1).performClick();
        // Clicking the second cell of the industry's row adds 厨师. The result code is 24; ids and
        // index ids are joined with ",", while titles are joined with the full-width "，".
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(24, shadowOf(screen).getResultCode());
        assertEquals("31,32", shadowOf(screen).getResultIntent().getStringExtra("positionid"));
        assertEquals("服务员，厨师", shadowOf(screen).getResultIntent().getStringExtra("title"));
        assertEquals("i31,i32", shadowOf(screen).getResultIntent().getStringExtra("index_id"));
    }

    @Test
    public void picksTheJobToTalkAbout() throws Exception {
        server.employer.addJob("j1", "c1", "服务员");
        server.employer.addJob("j2", "c1", "厨师");
        Intent intent = new Intent(app, SelectTalkPositionActivity.class).putExtra("userId", "u9").putExtra("name", "小王");
        SelectTalkPositionActivity screen = Robolectric.buildActivity(SelectTalkPositionActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.position_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The row order of the two jobs is not assumed, so the 厨师 row is found by its item.
        int chef = "厨师".equals(list.getAdapter().getItem(0)) ? 0 : 1;
        list.performItemClick(null, chef, chef);
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user id is the given userId u9 with "dy" in front of it.
        assertEquals("dyu9", chat.getStringExtra("userId"));
        assertEquals("小王", chat.getStringExtra("nickName"));
        assertEquals("您好，我们正在招聘厨师", chat.getStringExtra("extra_say_hello"));
        // The server records the job that was chosen, j2, with the chat check request.
        assertEquals("j2", server.last("/FastRecruit/checkEasemobMsg").get("job_id"));
    }

    @Test
    public void aBoughtResumePackageStaysUnpaid() throws Exception {
        server.posting.packages.add(json("id", "p2", "title", "30份简历", "subtitle", "", "price", "100"));
        // coupon 0.8 acts as a multiplier: 100 × 0.8 = 80.0, and the label shows it as "限时8折".
        server.posting.coupon = 0.8;
        SelectSetActivity screen = Robolectric.buildActivity(SelectSetActivity.class).setup().get();
        waitUntil(() -> ((TextView) screen.findViewById(R.id.price_label)).getText().toString().equals("80.0元"));
        assertEquals("限时8折", ((TextView) screen.findViewById(R.id.tv_discount)).getText().toString());
        screen.findViewById(R.id.bt_pay).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order records a package target and paid "0"; after the failed payment, the screen
        // stays open.
        assertEquals("package", server.posting.orders.get(0).get("target_type"));
        assertEquals("0", server.posting.orders.get(0).get("paid"));
        assertEquals(false, screen.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> posted(String jobId) {
        return (Map<String, String>) server.employer.jobs.get(jobId).get("posted");
    }

    @Test
    public void editsAPostedJob() throws Exception {
        String jobId = postFromTheHome().getIntent().getStringExtra("jobId");
        Intent intent = new Intent(app, EditRecruitActivity.class).putExtra("jobId", jobId);
        EditRecruitActivity screen = Robolectric.buildActivity(EditRecruitActivity.class, intent).setup().get();
        FlowLayout welfare = (FlowLayout) screen.findViewById(R.id.edit_welfare_group);
        // Both welfare tags are drawn, and the first one carries tag "1".
        waitUntil(() -> welfare.getChildCount() == 2);
        assertEquals("已关联1家企业", ((TextView) screen.findViewById(R.id.edit_merchant_count)).getText().toString());
        assertEquals("1", welfare.getChildAt(0).getTag());

        screen.findViewById(R.id.edit_res_time_layout).performClick();
        // Row 1 of the rest-time choices dialog is "双休".
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.xm_category_list_id);
        choices.getAdapter().getView(1, null, choices).performClick();
        assertEquals("双休", ((TextView) screen.findViewById(R.id.edit_res_time)).getText().toString());
        // This deselects "包吃", the only tag that started selected, so the next submit is refused
        // for having no welfare tag.
        welfare.getChildAt(0).performClick();
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请至少选择一个福利待遇", ShadowToast.getTextOfLatestToast());
        welfare.getChildAt(1).performClick();
        screen.findViewById(R.id.submit).performClick();
        // After a successful save, the screen finishes with code 101. The server then holds the
        // new rest time and the single tag "包住", and the description from the form is kept.
        waitUntil(() -> screen.isFinishing());
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals("双休", posted(jobId).get("res_time"));
        assertEquals("包住", posted(jobId).get("welfare_tags"));
        assertEquals("负责点餐", posted(jobId).get("description"));
    }

    @Test
    public void previewsAPostedJobAndMarksItStaffed() throws Exception {
        String jobId = postFromTheHome().getIntent().getStringExtra("jobId");
        Intent intent = new Intent(app, RecruitPreviewActivity.class).putExtra("jobId", jobId).putExtra("positionid", "31").putExtra("PositionTitle", "服务员");
        RecruitPreviewActivity screen = Robolectric.buildActivity(RecruitPreviewActivity.class, intent).setup().get();
        // The store summary names the first store and then the store count.
        waitUntil(() -> "已关联一号店等1家门店".equals(((TextView) screen.findViewById(R.id.preview_merchant)).getText().toString()));
        assertEquals("负责点餐", ((TextView) screen.findViewById(R.id.preview_content)).getText().toString());
        screen.findViewById(R.id.preview_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditRecruitActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(jobId, edit.getStringExtra("jobId"));

        // Marking the job staffed sets hc_enough to "1" and closes the preview.
        screen.findViewById(R.id.preview_hc).performClick();
        waitUntil(() -> screen.isFinishing());
        assertEquals("1", posted(jobId).get("hc_enough"));
    }

    @Test
    public void aPostedJobCountsItsStoresWhereLuckyMoneyIsSent() throws Exception {
        postFromTheHome();
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.select_address_list);
        // One store row after posting; its count view reads "1" for the one job linked to it.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(0x7f0e0113)).getText().toString());
    }

    @Test
    public void theFormOpenedFromSignInOpensForACompanyWithoutStores() throws Exception {
        // Company c2 owns no stores, because every store in company() belongs to c1.
        SharedPreferenceUtil.putInfoString(app, "companyid", "c2");
        Intent intent = new Intent(app, AddRecruitActivityV2.class).putExtra("positionid", "31").putExtra("PositionTitle", "服务员").putExtra("from", "login");
        AddRecruitActivityV2 add = Robolectric.buildActivity(AddRecruitActivityV2.class, intent).setup().get();
        waitUntil(() -> server.last("/Company/getJobMerchantListForCity") != null);
        // All pending replies are drained before the layout checks, so the screen has handled the
        // empty store list.
        waitForReplies();
        assertEquals(View.GONE, add.findViewById(R.id.layout_flag).getVisibility());
        assertEquals("发布招聘", ((TextView) add.findViewById(R.id.header_text)).getText().toString());
    }

    @Test
    public void refusedFieldsAndFailedRequestsShowTheirMessage() throws Exception {
        // Position 99 has no config, so the server's "职位不存在" message is shown as a toast.
        Intent intent = new Intent(app, AddRecruitActivityV2.class).putExtra("positionid", "99").putExtra("PositionTitle", "保安");
        AddRecruitActivityV2 add = Robolectric.buildActivity(AddRecruitActivityV2.class, intent).setup().get();
        waitUntil(() -> "职位不存在".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.submit).performClick();
        assertEquals("请选择招聘人数", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the button enabled.
        assertEquals(true, add.findViewById(R.id.submit).isEnabled());

        // With a limit of 1 and one store already present, creating another store is refused.
        server.posting.merchantLimit = 1;
        RelevanceStoreActivity stores = Robolectric.buildActivity(RelevanceStoreActivity.class).setup().get();
        stores.findViewById(R.id.tv_create_merchant).performClick();
        waitUntil(() -> "门店数量已达上限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
