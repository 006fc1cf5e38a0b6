/*
 * Robolectric tests that walk a signed-in seeker from the home screen into its entries: the mine
 * tab's rows, the loan page, recommended apps, the resume's pictures, identity check and projects,
 * and a store row. The mine helper starts the home for a phone and returns the view of the
 * fragment tagged tab4. The resume helper then opens my resume and waits until its content is
 * visible. Screens are opened from the intents the app started, and results are handed back by
 * hand with receiveResult.
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.webview.MarsWebView;

import dy.dz.DzCheckCodeLoginActivity;
import dy.event.DownloadNotificationService;

import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The job seeker's entries reached from the home: the mine tab's rows, a store row, the resume's pictures, identity and projects. */
public class SeekerEntriesTest extends ServerTestBase {

    /**
     * Kept so the helpers and the test share the one home they started.
     */
    private MainActivity home;

    /** A returning seeker (the resume saved before) on the mine tab. */
    private View mine(String phone) throws Exception {
        home = startAsSeeker(phone);
        // bottom_tab_4 selects the mine tab, whose fragment is then found by its tag tab4.
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> true);
        return home.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    /** Mine → my resume, once it loaded. */
    private Activity resume(View mine) throws Exception {
        mine.findViewById(R.id.my_resume).performClick();
        Activity preview = next();
        // The content turns visible only once the resume has loaded, so this waits on it rather
        // than on the start.
        waitUntil(() -> preview.findViewById(R.id.resume_content).getVisibility() == View.VISIBLE);
        return preview;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineRowsOpenAboutFeedbackAppsAndFiles() throws Exception {
        View mine = mine("13900000001");
        int[] rows = {R.id.my_about, R.id.my_feedback, R.id.my_apps, R.id.my_files};
        // The two arrays pair by index: each row must start the screen at the same position.
        Class<?>[] screens = {AboutUsActivity.class, FeedBackActivity.class, RecommendAppActivity.class, FileexActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), waitForStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aStoreRowOpensTheStore() throws Exception {
        Map<String, String> other = new LinkedHashMap<String, String>();
        other.put("merchant_id", "m1");
        other.put("uid", "c9");
        other.put("full_name", "小店");
        other.put("xj", "4.5");
        // A second merchant, m1, with a rating of 4.5 in xj.
        server.store.merchants.put("m1", other);
        home = startAsSeeker("13900000002");
        ListView stores = (ListView) home.findViewById(R.id.find_job_merchant_list);
        // Waiting for two rows makes sure m1 is listed; row 1 is the one asserted to open m1.
        waitUntil(() -> stores.getAdapter().getCount() == 2);
        stores.getAdapter().getView(1, null, stores).performClick();
        Intent store = waitForStarted();
        assertEquals(MerchantDetailActivityNew.class.getName(), store.getComponent().getClassName());
        assertEquals("m1", store.getStringExtra("merchant_id"));
        // The rating travels on as the evaluate_point extra.
        assertEquals("4.5", store.getStringExtra("evaluate_point"));
    }

    @Test
    public void resumePicturesAreAddedFromTheAlbum() throws Exception {
        // Called before any screen opens; the album later offers two images, and both are picked.
        albumOfTwo();
        resume(mine("13900000003")).findViewById(R.id.resume_edit).performClick();
        next().findViewById(R.id.resume_pic).performClick();
        Activity pictures = next();
        GridView grid = (GridView) pictures.findViewById(R.id.photo_grid);
        waitUntil(() -> grid.getAdapter() != null);
        pictures.findViewById(R.id.add_photo).performClick();
        Intent pick = waitForStarted();
        Activity album = open(pick);
        GridView images = (GridView) album.findViewById(R.id.image_grid);
        images.getAdapter().getView(0, null, images).findViewById(R.id.image_grid_image).performClick();
        images.getAdapter().getView(1, null, images).findViewById(R.id.image_grid_image).performClick();
        // Each grid cell's image view is clicked to select it, then confirm closes the album.
        album.findViewById(R.id.image_grid_confirm).performClick();
        waitUntil(() -> shadowOf(album).getResultCode() == 23);
        // The album's result code 23 is handed to the pictures screen with no data, and the grid
        // then shows the two pictures.
        shadowOf(pictures).receiveResult(pick, 23, null);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertTrue(grid.getAdapter().getView(1, null, grid) instanceof ImageView);
    }

    /** What the loan page was last loaded with (its marsInfo). */
    private static JSONObject pageInfo(MarsWebView web) {
        // The page's state follows marsInfo= in the last loaded URL; the + 9 skips the nine
        // characters of that marker.
        String url = shadowOf((WebView) web.getView()).getLastLoadedUrl();
        try {
            // The payload is URL-safe Base64 of UTF-8 JSON; any failure is rethrown unchecked so
            // the lambdas passed to waitUntil can call this.
            return new JSONObject(new String(Base64.decode(url.substring(url.indexOf("marsInfo=") + 9), Base64.URL_SAFE), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theLoanPageOpensAsTheSignedInUserAndItsOwnSignInReloadsItAsTheNewOne() throws Exception {
        mine("13900000004").findViewById(R.id.my_loan).performClick();
        Activity page = next();
        MarsWebView web = ((MarsView) page.findViewById(R.id.mars_content)).getMarsCore();
        JSONObject info = pageInfo(web);
        // The first load carries the signed-in account's userId and phone, and the channel
        // official.
        assertEquals(server.login.accounts.get("13900000004").userId, info.getString("userId"));
        assertEquals("13900000004", info.getString("phoneNumber"));
        assertEquals("official", info.getString("channel"));
        web.getWebClient().shouldOverrideUrlLoading(web, "mars://login");
        Intent asked = waitForStarted();
        assertEquals(DzCheckCodeLoginActivity.class.getName(), asked.getComponent().getClassName());
        Activity login = open(asked);
        waitForReplies();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000008");
        login.findViewById(R.id.btn_get_code).performClick();
        // The code is issued into the server's codes map and read from there to type into the
        // password box.
        waitUntil(() -> server.login.codes.get("13900000008") != null);
        ((EditText) login.findViewById(R.id.et_password)).setText(server.login.codes.get("13900000008"));
        login.findViewById(R.id.btn_login).performClick();
        // After login the same web view reloads with the new phone and that account's userId, so
        // it is polled for.
        waitUntil(() -> "13900000008".equals(pageInfo(web).optString("phoneNumber")));
        assertEquals(server.login.accounts.get("13900000008").userId, pageInfo(web).getString("userId"));
    }

    @Test
    public void aRecommendedAppsDownloadStartsItsNotification() throws Exception {
        // With t_install 0 the app's button reads 下载.
        server.info.apps.put("a1", json("title", "小工具", "url", "http://api.jobsite.example/Index/aboutUsLinks", "t_install", 0));
        mine("13900000005").findViewById(R.id.my_apps).performClick();
        Activity screen = next();
        waitForReplies();
        assertEquals("下载", text(screen, R.id.btn_install));
        screen.findViewById(R.id.btn_install).performClick();
        // Install starts the download notification service and also an ACTION_VIEW intent.
        assertEquals(DownloadNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, waitForStarted().getAction());
    }

    @Test
    public void aVerifiedIdentityShowsAgain() throws Exception {
        View mine = mine("13900000006");
        resume(mine).findViewById(R.id.resume_identify).performClick();
        Activity check = next();
        ((EditText) check.findViewById(R.id.true_name_edit)).setText("王五");
        ((EditText) check.findViewById(R.id.id_card_edit)).setText("11010119900101123X");
        check.findViewById(R.id.submit_btn).performClick();
        waitUntil(check::isFinishing);
        // Reopened after the check, the identity screen shows the stored name and number, with the
        // ID box disabled.
        resume(mine).findViewById(R.id.resume_identify).performClick();
        Activity shown = next();
        assertEquals("王五", text(shown, R.id.true_name_edit));
        assertEquals("11010119900101123X", text(shown, R.id.id_card_edit));
        assertFalse(shown.findViewById(R.id.id_card_edit).isEnabled());
    }

    @Test
    public void aProjectKeepsItsDescription() throws Exception {
        resume(mine("13900000007")).findViewById(R.id.resume_projects).performClick();
        Activity list = next();
        list.findViewById(R.id.title_add).performClick();
        Intent add = waitForStarted();
        Activity detail = open(add);
        ((EditText) detail.findViewById(R.id.project_name_edit)).setText("外卖平台");
        // The start is two years before the year the dialog opens on and the end is on it, so the
        // dates are in order.
        pickDate(detail.findViewById(R.id.start_time_text), -2);
        pickDate(detail.findViewById(R.id.end_time_text), 0);
        detail.findViewById(R.id.project_intro).performClick();
        Intent intro = waitForStarted();
        Activity describe = open(intro);
        ((EditText) describe.findViewById(R.id.apply_content)).setText("负责点餐系统");
        describe.findViewById(R.id.regist_button).performClick();
        // The description screen's result code and intent are handed to the detail, which then
        // carries the text into the saved project.
        shadowOf(detail).receiveResult(intro, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
        detail.findViewById(R.id.save_btn).performClick();
        waitUntil(detail::isFinishing);
        // The detail's result code goes to the list with no data; the list reloads, and its row
        // shows the description, then the name in parentheses.
        shadowOf(list).receiveResult(add, shadowOf(detail).getResultCode(), null);
        ListView rows = (ListView) list.findViewById(R.id.project_list);
        waitUntil(() -> "负责点餐系统(外卖平台)".equals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textView2)).getText().toString()));
    }

    /** Picks the date the dialog opens on, moved by the given number of years. */
    private static void pickDate(View field, int years) {
        field.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) d.findViewById(R.id.year_wheel);
        // Only the year wheel moves, then confirm takes the date.
        wheel.setCurrentItem(wheel.getCurrentItem() + years);
        d.findViewById(R.id.date_confirm).performClick();
    }
}
