/*
 * Drives the city and area choosers and the photo pickers under Robolectric, with city, area and
 * store data coming from the in-process backend. Before each test, album creates two empty files,
 * a.jpg and b.jpg, in a DCIM folder under the cache directory and registers FakeMedia under the
 * authority "media", so the pickers' album query returns those two paths. City tests follow the
 * chooser's result code and intent or the next started screen. The multi-area test reads its
 * outcome from a CityInfoListEvent that onCity catches while the test is registered on the default
 * EventBus. Photo tests select grid tiles, then check the finish label, toasts, the uploads the
 * server recorded and the ACache entry.
 */
package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dy.album.AcademyImageGridActivity;
import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;
import dy.dz.MerchantPhotoActivity;
import dy.event.CityInfoListEvent;
import dy.util.ACache;
import dy.util.SortModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Choosing cities and areas, and picking, previewing and uploading photos. */
public class CityAndPhotoTest extends ServerTestBase {

    /** The album: two pictures in one folder. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Folder holding the two files; album sets it before any query, and query builds both
         * paths from it.
         */
        static String dir;

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the uri, projection, selection and order: every query gets a new cursor with one
         * _data column and the same two paths.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{dir + "/a.jpg"});
            cursor.addRow(new Object[]{dir + "/b.jpg"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Last city event received; null until onCity runs.
     */
    private CityInfoListEvent event;

    /**
     * Runs only while this test object is registered on the default EventBus.
     */
    @Subscribe
    public void onCity(CityInfoListEvent e) {
        event = e;
    }

    @Before
    public void album() throws Exception {
        File dir = new File(app.getCacheDir(), "DCIM");
        // The files only need to exist and stay empty; mkdirs and createNewFile leave existing
        // ones in place.
        dir.mkdirs();
        new File(dir, "a.jpg").createNewFile();
        new File(dir, "b.jpg").createNewFile();
        FakeMedia.dir = dir.getAbsolutePath();
        // "media" is the authority of MediaStore content uris, so the screens' album queries reach
        // FakeMedia.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
    }

    /**
     * Image view of the grid cell at position; clicking it toggles that photo's selection.
     */
    private static View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.photo_select_image);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chooseCityByLetterSearchOrHotCity() throws Exception {
        CityActivity a = Robolectric.buildActivity(CityActivity.class, new Intent()).setup().get();
        ListView list = a.findViewById(R.id.city_list);
        // The list holds six cities, sorted so that 北京 comes before 成都.
        waitUntil(() -> list.getAdapter().getCount() == 6);
        assertEquals("北京", ((SortModel) list.getAdapter().getItem(0)).getName());
        assertEquals("成都", ((SortModel) list.getAdapter().getItem(1)).getName());
        ((EditText) a.findViewById(R.id.city_search)).setText("上");
        // Typing 上 narrows the list to one city.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // Picking it returns result code 22 with the city id 310100.
        assertEquals(22, shadowOf(a).getResultCode());
        assertEquals("310100", shadowOf(a).getResultIntent().getStringExtra("selectCityId"));

        CityActivity b = Robolectric.buildActivity(CityActivity.class, new Intent()).setup().get();
        b.findViewById(R.id.city_hot).performClick();
        // The hot-city screen is started for a result; the test builds it from that intent and
        // relays its result back to b by hand.
        ShadowActivity.IntentForResult hotIntent = shadowOf(b).getNextStartedActivityForResult();
        HotCityActivity hot = Robolectric.buildActivity(HotCityActivity.class, hotIntent.intent).setup().get();
        ListView hotList = hot.findViewById(R.id.hot_city_list);
        waitUntil(() -> hotList.getAdapter().getCount() == 3);
        // Row 2 is 广州, the last of the three hot cities.
        shadowOf(hotList).performItemClick(2);
        shadowOf(b).receiveResult(hotIntent.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        // b passes the hot city on with the same code 22 and finishes.
        assertEquals(22, shadowOf(b).getResultCode());
        assertEquals("广州", shadowOf(b).getResultIntent().getStringExtra("selectCityName"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void chooseIntendedCityAndSeveralAreas() throws Exception {
        PersonalIntensionActivity intention = Robolectric.buildActivity(PersonalIntensionActivity.class).setup().get();
        intention.findViewById(R.id.expected_area_text).performClick();
        IntentCityActivity c = Robolectric.buildActivity(IntentCityActivity.class, waitForStarted()).setup().get();
        // The hot-city view is reached through a static accessor and holds three cities.
        waitUntil(() -> IntentCityActivity.getHotCityView(c).getAdapter().getCount() == 3);
        ListView list = c.findViewById(R.id.intent_city_list);
        ((EditText) c.findViewById(R.id.intent_city_search)).setText("上");
        // With a search term the list has no header, so item 0 is the first match.
        waitUntil(() -> list.getHeaderViewsCount() == 0);
        shadowOf(list).performItemClick(0);
        Intent started = waitForStarted();
        assertEquals(IntentAreaActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals("310100", started.getStringExtra("selectCityId"));
        assertTrue(c.isFinishing());

        IntentAreaActivityV2 v2 = Robolectric.buildActivity(IntentAreaActivityV2.class, started).setup().get();
        LinearLayout areas = v2.findViewById(R.id.intent_area_layout);
        waitUntil(() -> areas.getChildCount() == 3);
        v2.findViewById(R.id.intent_area_confirm).performClick();
        assertEquals("请至少选择一个地区", ShadowToast.getTextOfLatestToast());
        // Index 1 is clicked twice, selected and then deselected, which leaves areas 0 and 2.
        for (int i : new int[]{0, 1, 2, 1}) {
            areas.getChildAt(i).performClick();
        }
        // Registered only around the confirm, so the event posted there is caught and the
        // subscription does not outlive the test.
        EventBus.getDefault().register(this);
        try {
            v2.findViewById(R.id.intent_area_confirm).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // A comma follows each id, the last one included, while the names are joined with a
        // full-width comma and have none at the end.
        assertEquals("3101001,3101003,", event.areaId);
        assertEquals("浦东新区，静安区", event.areaName);
        assertEquals("上海", event.cityName);
        assertTrue(v2.isFinishing());
        // The intention screen shows the city name, a space and the area names.
        assertEquals("上海 浦东新区，静安区", ((TextView) intention.findViewById(R.id.expected_area_text)).getText().toString());
    }

    @Test
    public void chooseOneAreaForTheJobIntention() throws Exception {
        Intent intent = new Intent(app, IntentAreaActivity.class).putExtra("city_id", "110100").putExtra("city_name", "北京");
        IntentAreaActivity a = Robolectric.buildActivity(IntentAreaActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.intent_area_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Row 1 is 海淀区; picking it starts the intention screen with that area's name and id and
        // finishes the list.
        list.getAdapter().getView(1, null, list).performClick();
        Intent started = waitForStarted();
        assertEquals(PersonalIntensionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("海淀区", started.getStringExtra("distric_name"));
        assertEquals("1101002", started.getStringExtra("distric_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownCityShowsTheError() throws Exception {
        Intent intent = new Intent(app, IntentAreaActivityV2.class).putExtra("selectCityId", "999").putExtra("selectCityName", "某地");
        Robolectric.buildActivity(IntentAreaActivityV2.class, intent).setup();
        // An id the backend does not know leads to the toast asking for a city.
        waitUntil(() -> "请选择城市".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickStorePhotosPreviewAndUpload() throws Exception {
        // Store m1 exists with no fields, and the upload below is accepted for it.
        server.store.merchants.put("m1", new LinkedHashMap<String, String>());
        Intent intent = new Intent(app, EditPhotoSelectActivity.class).putExtra("type", "merchant")
                .putExtra("merchant_id", "m1").putExtra("total_count", 1);
        EditPhotoSelectActivity a = Robolectric.buildActivity(EditPhotoSelectActivity.class, intent).setup().get();
        GridView grid = a.findViewById(R.id.photo_select_grid);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        tile(grid, 0).performClick();
        assertEquals("完成(1/1)", text(a, R.id.photo_select_finish));
        tile(grid, 1).performClick();
        // A second pick beyond the cap is refused with a toast naming the cap.
        assertEquals("您已选择了1张", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.photo_select_preview).performClick();
        Intent preview = waitForStarted();
        ShowImages show = Robolectric.buildActivity(ShowImages.class, preview).setup().get();
        // The preview opens on the first of the one selected photo.
        assertEquals("1/1", text(show, R.id.show_images_index));

        a.findViewById(R.id.photo_select_finish).performClick();
        Intent next = waitForStarted();
        assertEquals(EditMerchantPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("merchant_id"));
        // Finishing uploads the selection as one photo of type merchant, then opens the store
        // photo editor for m1.
        assertEquals(1, server.store.photos.size());
        assertEquals("merchant", server.store.photos.get(0).get("type"));
    }

    @Test
    public void uploadToUnknownStoreShowsTheErrorAndAllowsRetry() throws Exception {
        // No total_count is given, and the server has no store "none".
        Intent intent = new Intent(app, EditPhotoSelectActivity.class).putExtra("type", "job").putExtra("merchant_id", "none");
        EditPhotoSelectActivity a = Robolectric.buildActivity(EditPhotoSelectActivity.class, intent).setup().get();
        GridView grid = a.findViewById(R.id.photo_select_grid);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        a.findViewById(R.id.photo_select_finish).performClick();
        // Finishing with nothing selected sends no upload.
        assertEquals(null, server.last("/FastRecruit/addMerchantPhotos"));
        a.findViewById(R.id.photo_select_folder).performClick();
        // The folder list sits in a popup window reached through a static accessor; item 1 names
        // DCIM with its count of two photos.
        ListView folders = (ListView) EditPhotoSelectActivity.getPopupWindow(a).getContentView();
        assertEquals("DCIM(2)", folders.getAdapter().getItem(1));
        shadowOf(folders).performItemClick(1);
        // After a folder is picked, the window's alpha is 1.0 again.
        assertEquals(1.0f, a.getWindow().getAttributes().alpha, 0.01);
        assertEquals("DCIM", text(a, R.id.photo_select_folder));
        tile(grid, 0).performClick();
        a.findViewById(R.id.photo_select_finish).performClick();
        waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the error the screen leaves its uploading state, so finish can be pressed again.
        assertFalse(EditPhotoSelectActivity.isUploading(a));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pickPhotosForANewStore() throws Exception {
        // Removes any jobphoto entry left behind earlier, so the cache read below holds this
        // test's selection.
        ACache.get(app).remove("jobphoto");
        Intent intent = new Intent(app, PhotoSelectActivity.class).putExtra("type", "job").putExtra("total_count", 9);
        PhotoSelectActivity a = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        GridView grid = a.findViewById(R.id.photo_select_grid);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        tile(grid, 0).performClick();
        tile(grid, 1).performClick();
        assertEquals("完成(2/9)", text(a, R.id.photo_select_finish));
        a.findViewById(R.id.photo_select_finish).performClick();
        // For type job the selection is cached under jobphoto as UpdatePhoto items in selection
        // order, each logo holding the file's path.
        List<UpdatePhoto> cached = (List<UpdatePhoto>) ACache.get(app).getAsObject("jobphoto");
        assertEquals(FakeMedia.dir + "/a.jpg", cached.get(0).logo);
        assertEquals(2, cached.size());
        Intent next = waitForStarted();
        assertEquals(MerchantPhotoActivity.class.getName(), next.getComponent().getClassName());
        // The type is passed on to the next screen.
        assertEquals("job", next.getStringExtra("type"));
    }
}
