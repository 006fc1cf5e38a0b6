/*
 * Checks the employer home, DzMainActivity, which shows one fragment per bottom tab, tagged dzone
 * to dzfour, and hides the rest. signedIn stores a login flag and a company id before building the
 * screen. The other tests cover the unread badge fed by the chat client, banners loaded from the
 * test server, location upload with the push id, and two signed-out cases.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DzMainActivityTest extends ServerTestBase {

    /**
     * Both values are stored before the build so they are in place when the screen is created.
     * Tests that build the screen directly check the signed-out behaviour instead.
     */
    private DzMainActivity signedIn() {
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        return Robolectric.buildActivity(DzMainActivity.class).setup().get();
    }

    /**
     * A tab counts as shown only if its fragment exists, is added and is not hidden, so a fragment
     * that stays added but hidden counts as not shown.
     */
    private static boolean shown(FragmentManager fm, String tag) {
        return fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isAdded() && !fm.findFragmentByTag(tag).isHidden();
    }

    @Test
    public void homeOpensWithTabsAndSwitchesBetweenThem() throws Exception {
        DzMainActivity home = signedIn();
        FragmentManager fm = home.getSupportFragmentManager();
        // Fragment transactions run asynchronously, so each tab switch is awaited before asserting
        // on the fragments and tab selection.
        waitUntil(() -> shown(fm, "dzone"));
        assertTrue(home.findViewById(R.id.bottom_tab_1).isSelected());

        home.findViewById(R.id.bottom_tab_2).performClick();
        waitUntil(() -> shown(fm, "dztwo"));
        assertFalse(shown(fm, "dzone"));
        assertTrue(home.findViewById(R.id.bottom_tab_2).isSelected());

        home.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> shown(fm, "dzthree"));
        assertFalse(shown(fm, "dztwo"));

        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> shown(fm, "dzfour"));
        assertTrue(home.findViewById(R.id.bottom_tab_4).isSelected());

        home.findViewById(R.id.bottom_tab_1).performClick();
        waitUntil(() -> shown(fm, "dzone"));
        assertFalse(shown(fm, "dzfour"));
    }

    @Test
    public void unreadMessageCountShowsOnItsTab() throws Exception {
        DzMainActivity home = signedIn();
        TextView unread = (TextView) home.findViewById(R.id.unread_msg_number);
        // The badge starts INVISIBLE rather than GONE. After two incoming texts from one sender it
        // is expected to show 2.
        assertEquals(View.INVISIBLE, unread.getVisibility());
        EMClient.getInstance().chatManager().deliverIncomingText("dy7", "你好");
        EMClient.getInstance().chatManager().deliverIncomingText("dy7", "在吗");
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());
    }

    @Test
    public void aBannerOpensByItsLinkType() throws Exception {
        // A banner with link type cp_authentication and an empty URL is expected to open
        // AuthenticationActivity when its page is clicked.
        server.employer.banners.add(json("title", "认证", "link_type", "cp_authentication", "link_url", ""));
        DzMainActivity home = signedIn();
        ViewPager banners = (ViewPager) home.findViewById(R.id.vp_banner);
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 1);
        banners.getChildAt(0).performClick();
        assertEquals(AuthenticationActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void locationIsReportedWithThePushId() throws Exception {
        // The property supplies latitude, longitude and address as one comma-separated value. The
        // finally block clears it so no later test sees it.
        System.setProperty("baidu.location", "31.23,121.47,上海市黄浦区");
        try {
            SharedPreferenceUtil.putInfoString(app, "dz_uid", "u9");
            signedIn();
            // The report is filed under the stored dz_uid, so the test waits for that key in the
            // server's push info. It then checks the latitude sent and the address saved locally.
            waitUntil(() -> server.employer.pushInfo.containsKey("u9"));
            assertEquals("31.23", server.employer.pushInfo.get("u9").get("lat"));
            assertEquals("上海市黄浦区", SharedPreferenceUtil.getInfoString(app, "address"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void recruitTabWithoutCompanyShowsTheServersMessage() throws Exception {
        // With no company id stored, the server's error text is expected as a toast.
        Robolectric.buildActivity(DzMainActivity.class).setup();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void conversationTabAsksToSignInFirst() throws Exception {
        // Signed out, the third tab starts the login screen instead, and its own fragment must not
        // become shown.
        DzMainActivity home = Robolectric.buildActivity(DzMainActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_3).performClick();
        assertEquals("dy.dz.DzCheckCodeLoginActivity", waitForStarted().getComponent().getClassName());
        assertFalse(shown(home.getSupportFragmentManager(), "dzthree"));
    }
}
