/*
 * Robolectric tests for the store screens against the test server's store and employer maps. The
 * screens covered are picking a store type, picking a place, creating, claiming, editing and
 * hiding stores, managing store photos, editing introductions, listing branches, and starting a
 * job from a position. The store and photo helpers seed server.store.merchants and
 * server.store.photos with fixed address, coordinates and type label. Tests then drive a screen by
 * clicks and typed text, wait for its asynchronous replies, and assert on views, result intents,
 * toasts and the server maps. Picked photos travel between screens through ACache under
 * "merchantphoto" or "jobphoto". Preferences such as companyid tell the screens which company is
 * acting. Generated cells are found by tags of the form "group-item", for example "0-12" for item
 * 12 of group 0.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dy.bean.UpdatePhoto;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoresTest extends ServerTestBase {

    /**
     * The map is stored under id, so a second call with the same id replaces the first store; the
     * map is also returned. company_title and full_name both get the name. The fixed "mgNames"
     * label is what the edit and info screens are later expected to show as the type.
     */
    private Map<String, String> store(String id, String company, String name) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("merchant_id", id);
        m.put("uid", company);
        m.put("company_title", name);
        m.put("full_name", name);
        m.put("address", "人民路1号");
        m.put("lat", "39.915");
        m.put("lng", "116.404");
        m.put("mgNames", "餐饮(中餐)");
        server.store.merchants.put(id, m);
        return m;
    }

    /**
     * Photos are appended in call order, and the url is built from the id, for example "p1" gives
     * ".../p1.jpg". The photo-delete test relies on that order when it expects p1 left at index 0.
     */
    private void photo(String id, String merchant, String type) {
        Map<String, String> p = new LinkedHashMap<String, String>();
        p.put("photo_id", id);
        p.put("merchant_id", merchant);
        p.put("type", type);
        p.put("url", "http://img.example/" + id + ".jpg");
        server.store.photos.add(p);
    }

    /**
     * Takes a View so callers can pass findViewById results without casting.
     */
    private static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    @Test
    public void storeTypePickedFromTheGroups() throws Exception {
        // One industry with id "1" holding two groups, 11 and 12. Their cells are expected to get
        // tags "0-0" and "0-1".
        server.store.types.add(json("title", "餐饮", "industry_id", "1", "groups", Arrays.asList(
                json("title", "中餐", "index_id", "11", "industry_id", "1"), json("title", "西餐", "index_id", "12", "industry_id", "1"))));
        DzSelectedMerchantTypeActivity screen = Robolectric.buildActivity(DzSelectedMerchantTypeActivity.class).setup().get();
        View groups = screen.findViewById(R.id.merchant_type_groups);
        // The group cells only exist once the type reply has been drawn, so the last tag is
        // awaited before clicking.
        waitUntil(() -> groups.findViewWithTag("0-1") != null);
        screen.findViewById(R.id.merchant_type_save).performClick();
        assertEquals("请至少选择一个门店类型", ShadowToast.getTextOfLatestToast());

        // Selecting both groups gives ids "11,12" and a title of the industry name followed by
        // both group names in brackets, while industry_id stays "1".
        groups.findViewWithTag("0-0").performClick();
        groups.findViewWithTag("0-1").performClick();
        screen.findViewById(R.id.merchant_type_save).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("1", result.getStringExtra("industry_id"));
        assertEquals("11,12", result.getStringExtra("id"));
        assertEquals("餐饮(中餐·西餐)", result.getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void placePickedNearTheMapCentre() throws Exception {
        SelectLocateActivity screen = Robolectric.buildActivity(SelectLocateActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.select_locate_list);
        // The list is filled asynchronously, so the test waits until at least 21 rows exist before
        // using it.
        waitUntil(() -> list.getAdapter().getCount() >= 21);
        screen.findViewById(R.id.select_locate_confirm).performClick();
        assertEquals("请选择一个门店", ShadowToast.getTextOfLatestToast());
        // a search typed and then cleared lists the nearby stores again
        type(screen.findViewById(R.id.select_locate_search), "咖啡");
        // Checking that the first result's name starts with the query tells the search results
        // apart from the earlier nearby list, which also has 21 or more rows.
        waitUntil(() -> list.getAdapter().getCount() >= 21 && SelectLocateActivity.getPoiList(screen).get(0).info.name.startsWith("咖啡"));
        type(screen.findViewById(R.id.select_locate_search), "");
        waitUntil(() -> list.getAdapter().getCount() >= 21);

        // getView builds the row at index 2, and clicking it selects that place for the confirm
        // button.
        list.getAdapter().getView(2, null, list).performClick();
        screen.findViewById(R.id.select_locate_confirm).performClick();
        waitUntil(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        // Result code 2 is the same code the create-store test later feeds back for its address
        // request.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("门店", result.getStringExtra("company_title"));
        assertEquals("3号店", result.getStringExtra("title"));
        assertEquals("门店", result.getStringExtra("tag"));
    }

    @Test
    public void storeCreatedByFormWithItsPhotos() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        // The controller is kept so the activity can be paused and resumed after the cached photo
        // list changes.
        ActivityController<CreatMerchantActivity> controller = Robolectric.buildActivity(CreatMerchantActivity.class).setup();
        CreatMerchantActivity screen = controller.get();
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.creat_merchant_submit).performClick();
        assertEquals("商户名不能为空", ShadowToast.getTextOfLatestToast());

        type(screen.findViewById(R.id.creat_merchant_title), "老王面馆");
        screen.findViewById(R.id.creat_merchant_type_layout).performClick();
        // The type screen's reply is simulated with result code 0 and the same extras the type
        // screen itself returns.
        Intent typeRequest = shadow.getNextStartedActivity();
        assertEquals(DzSelectedMerchantTypeActivity.class.getName(), typeRequest.getComponent().getClassName());
        shadow.receiveResult(typeRequest, 0, new Intent().putExtra("industry_id", "1").putExtra("id", "11").putExtra("title", "餐饮(中餐)"));
        screen.findViewById(R.id.creat_merchant_address_layout).performClick();
        Intent placeRequest = shadow.getNextStartedActivity();
        // The place reply uses result code 2 with address, currentlat and currentlng extras.
        shadow.receiveResult(placeRequest, 2, new Intent().putExtra("address", "人民路1号").putExtra("currentlat", "39.9").putExtra("currentlng", "116.4"));
        screen.findViewById(R.id.creat_merchant_submit).performClick();
        assertEquals("请至少上传一张前台图", ShadowToast.getTextOfLatestToast());

        // A real temporary file gives the picked photo a path that exists when the upload runs.
        File picked = File.createTempFile("front", ".jpg");
        UpdatePhoto photo = new UpdatePhoto();
        photo.logo = picked.getPath();
        ACache.get(app).put("merchantphoto", new ArrayList<UpdatePhoto>(Arrays.asList(photo)));
        // Pausing and resuming makes the screen read the "merchantphoto" cache again, which is why
        // the count then shows one photo.
        controller.pause().resume();
        assertEquals("1张", ((TextView) screen.findViewById(R.id.creat_merchant_photo_count)).getText().toString());
        screen.findViewById(R.id.creat_merchant_submit).performClick();
        // The photo upload follows the store save, so waiting for one saved photo also means the
        // store exists.
        waitUntil(() -> server.store.photos.size() == 1);
        // The merchant map was empty before, so its first value is the store just created.
        Map<String, String> saved = server.store.merchants.values().iterator().next();
        assertEquals("老王面馆", saved.get("company_title"));
        // mgIds takes the "id" extra from the type result, here "11".
        assertEquals("11", saved.get("mgIds"));
        assertEquals("人民路1号", saved.get("address"));
        assertEquals("merchant", server.store.photos.get(0).get("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photosPickedForANewStoreCanBeDeleted() throws Exception {
        ArrayList<UpdatePhoto> photos = new ArrayList<UpdatePhoto>();
        for (String path : new String[]{"/a.jpg", "/b.jpg"}) {
            UpdatePhoto p = new UpdatePhoto();
            p.logo = path;
            photos.add(p);
        }
        // Two picked photos are cached under "jobphoto", matching the "job" type extra the screen
        // is opened with.
        ACache.get(app).put("jobphoto", photos);
        Intent intent = new Intent(app, MerchantPhotoActivity.class).putExtra("type", "job");
        MerchantPhotoActivity screen = Robolectric.buildActivity(MerchantPhotoActivity.class, intent).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.merchant_photo_grid);
        // The grid holds one cell more than the two cached photos.
        assertEquals(3, grid.getAdapter().getCount());
        screen.findViewById(R.id.merchant_photo_edit).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.merchant_photo_bar).getVisibility());
        // Selecting cell 0, which is "/a.jpg", then deleting and finishing writes the reduced list
        // back to the cache, leaving only "/b.jpg".
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.select_status).performClick();
        screen.findViewById(R.id.merchant_photo_delete).performClick();
        screen.findViewById(R.id.merchant_photo_done).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<UpdatePhoto> kept = (ArrayList<UpdatePhoto>) ACache.get(app).getAsObject("jobphoto");
        assertEquals(1, kept.size());
        assertEquals("/b.jpg", kept.get(0).logo);
    }

    @Test
    public void storeAddedFromALocatedPlace() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        CreatMerchantByLocateActivity screen = Robolectric.buildActivity(CreatMerchantByLocateActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.locate_merchant_list);
        type(screen.findViewById(R.id.locate_merchant_search), "面馆");
        // The test waits for exactly 20 rows, with the first one matching the query, before
        // selecting.
        waitUntil(() -> list.getAdapter().getCount() == 20 && list.getAdapter().getItem(0).toString().startsWith("面馆"));
        screen.findViewById(R.id.locate_merchant_confirm).performClick();
        assertEquals("请选择一个门店", ShadowToast.getTextOfLatestToast());

        // Selection here goes through the list's item click, unlike the place screen, where the
        // row view itself is clicked.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        screen.findViewById(R.id.locate_merchant_confirm).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = server.store.merchants.values().iterator().next();
        // The saved title combines the place name with its bracketed part, and the owner uid comes
        // from the companyid preference "c1".
        assertEquals("面馆(1号店)", saved.get("company_title"));
        assertEquals("c1", saved.get("uid"));
    }

    @Test
    public void storeEditedAndSaved() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        store("m1", "c1", "老王面馆");
        photo("p1", "m1", "merchant");
        photo("p2", "m1", "job");
        // One merchant photo and two job photos are seeded. With this set, the screen is expected
        // to show hj2 and hide hj3.
        photo("p3", "m1", "job");
        Intent intent = new Intent(app, EditMerchantActivity.class).putExtra("merchant_id", "m1");
        EditMerchantActivity screen = Robolectric.buildActivity(EditMerchantActivity.class, intent).setup().get();
        EditText name = (EditText) screen.findViewById(R.id.edit_merchant_name);
        // The name field fills only after the store reply arrives, so it is awaited before
        // editing.
        waitUntil(() -> "老王面馆".equals(name.getText().toString()));
        assertEquals("餐饮(中餐)", ((TextView) screen.findViewById(R.id.edit_merchant_type)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_merchant_hj2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_merchant_hj3).getVisibility());

        name.setText("王记面馆");
        screen.findViewById(R.id.edit_merchant_save).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("王记面馆", server.store.merchants.get("m1").get("company_title"));
    }

    @Test
    public void storeHiddenAndAMissingStoreReported() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        store("m1", "c1", "老王面馆");
        Intent intent = new Intent(app, EditMerchantActivity.class).putExtra("merchant_id", "m1");
        EditMerchantActivity screen = Robolectric.buildActivity(EditMerchantActivity.class, intent).setup().get();
        screen.findViewById(R.id.edit_merchant_hide).performClick();
        waitUntil(screen::isFinishing);
        // Hiding is saved as "hidden" set to "1" on the stored map, and the screen then finishes.
        assertEquals("1", server.store.merchants.get("m1").get("hidden"));

        // "m9" was never seeded, so loading it gives the not-found toast; no reference to this
        // screen is needed.
        intent = new Intent(app, EditMerchantActivity.class).putExtra("merchant_id", "m9");
        Robolectric.buildActivity(EditMerchantActivity.class, intent).setup();
        waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savedPhotoDeletedOnTheServer() throws Exception {
        store("m1", "c1", "老王面馆");
        photo("p1", "m1", "job");
        photo("p2", "m1", "job");
        Intent intent = new Intent(app, EditMerchantPhotoActivity.class).putExtra("type", "job").putExtra("merchant_id", "m1");
        EditMerchantPhotoActivity screen = Robolectric.buildActivity(EditMerchantPhotoActivity.class, intent).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.edit_photo_grid);
        // The grid holds three cells for the two seeded photos.
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        screen.findViewById(R.id.edit_photo_edit).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.select_photo).performClick();
        screen.findViewById(R.id.edit_photo_delete).performClick();
        // The deleted cell leaves the grid at once, while the server removal happens
        // asynchronously and is awaited next. Only p1 remains because index 1 was p2.
        assertEquals(2, grid.getAdapter().getCount());
        waitUntil(() -> server.store.photos.size() == 1);
        assertEquals("p1", server.store.photos.get(0).get("photo_id"));
    }

    @Test
    public void introductionsEditedAndReturned() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        DzMerchantInfoActivity info = Robolectric.buildActivity(DzMerchantInfoActivity.class).setup().get();
        info.findViewById(R.id.merchant_info_introduce_layout).performClick();
        // The started intent is kept so the editor's result can be fed back to the info screen as
        // the answer to that request.
        Intent started = shadowOf(info).getNextStartedActivity();
        EditMerchantIntrduceActivity screen = Robolectric.buildActivity(EditMerchantIntrduceActivity.class, started).setup().get();
        // Saving an empty text stops at the prompt toast, before any request.
        screen.findViewById(R.id.intrduce_save).performClick();
        assertEquals("请输入企业介绍", ShadowToast.getTextOfLatestToast());
        type(screen.findViewById(R.id.intrduce_edit), "十年老店");
        screen.findViewById(R.id.intrduce_save).performClick();
        waitUntil(screen::isFinishing);
        // server.last gives the parameters of the latest request to the description path.
        assertEquals("十年老店", server.last("/FastRecruit/setCompanyDescription").get("description"));
        shadowOf(info).receiveResult(started, 0, shadowOf(screen).getResultIntent());
        assertEquals("十年老店", ((TextView) info.findViewById(R.id.merchant_info_introduce)).getText().toString());

        Intent job = new Intent(app, EditPositionIntrduceActivity.class).putExtra("selfIntroduce", "包吃住");
        EditPositionIntrduceActivity position = Robolectric.buildActivity(EditPositionIntrduceActivity.class, job).setup().get();
        type(position.findViewById(R.id.intrduce_edit), "包吃住，五险");
        position.findViewById(R.id.intrduce_save).performClick();
        // The position editor returns its text in the "selfIntroduce" result extra instead of
        // sending a request.
        assertEquals("包吃住，五险", shadowOf(position).getResultIntent().getStringExtra("selfIntroduce"));
    }

    @Test
    public void nearbyStoreClaimedThroughTheForm() throws Exception {
        store("m1", "c2", "老王面馆");
        // Both stores belong to company "c2", and the unfiltered list must show both.
        store("m2", "c2", "小李烧烤");
        ClaimMerchantActivity screen = Robolectric.buildActivity(ClaimMerchantActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.claim_merchant_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // a query typed while the one before is on its way lists its own stores alone
        type(screen.findViewById(R.id.claim_merchant_search), "老");
        type(screen.findViewById(R.id.claim_merchant_search), "烧烤");
        waitForReplies();
        // After all replies arrive, only the "烧烤" match may remain, one row.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小李烧烤", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the claimed row opens the create form prefilled with the store's name and its
        // seeded address.
        row.performClick();
        Intent started = waitForStarted();
        assertEquals(CreatMerchantActivity.class.getName(), started.getComponent().getClassName());
        CreatMerchantActivity form = Robolectric.buildActivity(CreatMerchantActivity.class, started).setup().get();
        assertEquals("小李烧烤", ((EditText) form.findViewById(R.id.creat_merchant_title)).getText().toString());
        assertEquals("人民路1号", ((TextView) form.findViewById(R.id.creat_merchant_address)).getText().toString());
    }

    @Test
    public void branchesListedOrTheBindOfferShown() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        MerchantSubbranchListActivity screen = Robolectric.buildActivity(MerchantSubbranchListActivity.class).setup().get();
        // Company "c1" has no branches yet, so the empty view is shown and offers the bind button.
        waitUntil(() -> screen.findViewById(R.id.subbranch_none).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.subbranch_bind).performClick();
        Intent claim = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClaimMerchantActivity.class.getName(), claim.getComponent().getClassName());

        store("m1", "c1", "老王面馆");
        // The store is added before the claim reply, so the RESULT_OK reply reloads the list and
        // finds one branch. The has_submerchant flag is then set as well.
        shadowOf(screen).receiveResult(claim, Activity.RESULT_OK, null);
        ListView list = (ListView) screen.findViewById(R.id.subbranch_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.subbranch_none).getVisibility());
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "has_submerchant", false));
    }

    @Test
    public void wishedPlaceReturned() throws Exception {
        ChangeWishLocateActivity screen = Robolectric.buildActivity(ChangeWishLocateActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.wish_locate_list);
        type(screen.findViewById(R.id.wish_locate_search), "地铁站");
        waitUntil(() -> list.getAdapter().getCount() == 20);
        // A null view is passed because the screen only needs the position to return the place's
        // address.
        list.performItemClick(null, 0, 0);
        assertEquals("地铁站(1号店)", shadowOf(screen).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void storeInfoShownAndItsTypePickedInTwoSteps() throws Exception {
        store("m1", "c1", "老王面馆");
        // The type tree holds a single group, 13, so the two-step picker ends on that group.
        server.store.types.add(json("title", "餐饮", "industry_id", "1", "groups", Arrays.asList(json("title", "火锅", "index_id", "13"))));
        Intent intent = new Intent(app, MerchantInfoActivity.class).putExtra("merchant_id", "m1");
        MerchantInfoActivity screen = Robolectric.buildActivity(MerchantInfoActivity.class, intent).setup().get();
        TextView typeView = (TextView) screen.findViewById(R.id.info_merchant_type);
        // The test waits for both the shown type and the type-list request, so the dialog has data
        // to show.
        waitUntil(() -> "餐饮(中餐)".equals(typeView.getText().toString()) && server.last("/FastRecruit/getMerchantTypes") != null);
        // The type view is clicked repeatedly until the latest dialog contains the industry list.
        waitUntil(() -> {
            typeView.performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.type_industry_list) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView industries = (ListView) dialog.findViewById(R.id.type_industry_list);
        // Picking an industry opens the second, group list inside the same dialog.
        industries.performItemClick(null, 0, 0);
        assertTrue(MerchantInfoActivity.isSecondListShown(screen));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // One back press, down then up, closes only the group list. The dialog stays open and the
        // industry list is back.
        assertTrue(dialog.isShowing());
        assertFalse(MerchantInfoActivity.isSecondListShown(screen));
        industries.performItemClick(null, 0, 0);
        ((ListView) dialog.findViewById(R.id.type_group_list)).performItemClick(null, 0, 0);
        // Picking industry then group shows the industry name followed by the group name in
        // brackets.
        assertEquals("餐饮(火锅)", typeView.getText().toString());
    }

    @Test
    public void luckyMoneyPositionsListedAndOneRequired() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        // A job of company "c1" with status "1" is seeded and is expected as the single listed
        // position.
        server.employer.jobs.put("j1", json("company_id", "c1", "status", "1", "job_title", "服务员", "treatment", "4000"));
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.select_address_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("服务员", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.position_item_title)).getText().toString());
        // Confirming with nothing ticked stops at the select-a-position toast.
        screen.findViewById(R.id.select_address_confirm).performClick();
        assertEquals("请至少选择一个职位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGroupsUnfoldedAndAPositionStartsAJob() throws Exception {
        // industryId "5" is the key the positions are seeded under. Token "u1" is mapped to
        // company "c1" on the server.
        SharedPreferenceUtil.putInfoString(app, "industryId", "5");
        SharedPreferenceUtil.putInfoString(app, "uid", "u1");
        server.employer.companyOfToken.put("u1", "c1");
        List<Map<String, String>> group = new ArrayList<Map<String, String>>();
        // Thirteen positions in one group give tags "0-0" to "0-12".
        for (int i = 0; i < 13; i++) {
            Map<String, String> position = new LinkedHashMap<String, String>();
            position.put("title", "职位" + i);
            position.put("position_id", "p" + i);
            group.add(position);
        }
        server.store.positions.put("5", Arrays.asList(group));
        DzMoreMerchantActivity screen = Robolectric.buildActivity(DzMoreMerchantActivity.class).setup().get();
        View positions = screen.findViewById(R.id.more_merchant_positions);
        waitUntil(() -> positions.findViewWithTag("0-12") != null);
        TextView more = (TextView) positions.findViewWithTag("0-11");
        // Before unfolding, cell 11 shows an empty text and cell 12 is hidden. Clicking cell 11
        // gives it its own title and shows cell 12.
        assertEquals("", more.getText().toString());
        assertEquals(View.GONE, positions.findViewWithTag("0-12").getVisibility());
        more.performClick();
        assertEquals("职位11", more.getText().toString());
        assertEquals(View.VISIBLE, positions.findViewWithTag("0-12").getVisibility());

        // Clicking a position creates a job on the server for that position and company, and
        // stores its id in the "jobId" preference.
        positions.findViewWithTag("0-12").performClick();
        Intent started = waitForStarted();
        assertEquals(AddRecruitActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals("职位12", started.getStringExtra("PositionTitle"));
        Map<String, Object> job = server.employer.jobs.get(SharedPreferenceUtil.getInfoString(app, "jobId"));
        assertEquals("p12", job.get("position_id"));
        assertEquals("c1", job.get("company_id"));
    }

    @Test
    public void claimedStoreSavedWithItsPickedTypes() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        store("m1", "c2", "老王面馆");
        server.store.types.add(json("title", "餐饮", "industry_id", "1", "groups", Arrays.asList(json("title", "中餐", "index_id", "11"))));
        // The "claim" extra with store "m1", owned by "c2", makes saving the types claim the store
        // for the acting company.
        Intent intent = new Intent(app, DzSelectedMerchantTypeActivity.class).putExtra("from", "claim").putExtra("merchant_id", "m1");
        DzSelectedMerchantTypeActivity screen = Robolectric.buildActivity(DzSelectedMerchantTypeActivity.class, intent).setup().get();
        View groups = screen.findViewById(R.id.merchant_type_groups);
        waitUntil(() -> groups.findViewWithTag("0-0") != null);
        groups.findViewWithTag("0-0").performClick();
        screen.findViewById(R.id.merchant_type_save).performClick();
        waitUntil(screen::isFinishing);
        // The claim adds a second store, "m2", owned by "c1" with the picked type, and does not
        // change "m1".
        assertEquals(2, server.store.merchants.size());
        Map<String, String> claimed = server.store.merchants.get("m2");
        assertEquals("c1", claimed.get("uid"));
        assertEquals("11", claimed.get("mgIds"));
    }
}
