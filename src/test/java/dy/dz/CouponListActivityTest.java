/*
 * Drives CouponListActivity under Robolectric against the in-process server from ServerTestBase.
 * Each test first seeds the server's employer coupon list and the stored company id, then builds
 * the screen. The first test checks three things: only the signed-in company's coupons are listed,
 * the coupon named in the launch intent is marked, and clicking a row returns its id and price.
 * The other two tests cover a missing company id and the back button.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CouponListActivityTest extends ServerTestBase {

    @Test
    public void listsTheCompanysCouponsAndReturnsThePickedOne() throws Exception {
        // The test expects the list to hold only coupons whose company_id equals this stored
        // value. Of the three seeded below that is k1 and k2, hence a count of 2.
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        server.employer.coupons.add(json("company_id", "c1", "coupon_id", "k1", "price", "10", "start_time", "2026-01-01", "end_time", "2026-12-31"));
        server.employer.coupons.add(json("company_id", "c1", "coupon_id", "k2", "price", "20", "start_time", "2026-02-01", "end_time", "2026-03-01"));
        server.employer.coupons.add(json("company_id", "c2", "coupon_id", "k3", "price", "50", "start_time", "", "end_time", ""));
        // The coupon_id extra names the preselected coupon, k2 in the second row. Its row is
        // expected to show the select logo and the first row to hide it.
        Intent intent = new Intent(app, CouponListActivity.class).putExtra("coupon_id", "k2");
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        assertEquals("优惠券", ((TextView) screen.findViewById(R.id.title_name_new)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.coupon_list_view);
        // Rows arrive only after the server replies, so the test waits for the adapter instead of
        // reading it straight after setup.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        // getView with no recycled view inflates a fresh row. The title wraps the price in a
        // currency prefix and suffix, and the description joins start and end time with a tilde.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("￥ 10 优惠券", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("有效期: 2026-01-01 ~ 2026-12-31", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.coupon_select_logo).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, second.findViewById(R.id.coupon_select_logo).getVisibility());

        // A row click is expected to finish the screen with result code 21 and the coupon's id and
        // price as extras.
        second.performClick();
        assertEquals(21, shadowOf(screen).getResultCode());
        assertEquals("k2", shadowOf(screen).getResultIntent().getStringExtra("coupon_id"));
        assertEquals("20", shadowOf(screen).getResultIntent().getStringExtra("coupon_price"));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void withoutCompanyTheServersErrorIsShown() throws Exception {
        // No companyid is stored here, so the test waits for the server's error text to appear as
        // a toast. It then checks that the recorded request carried type "0".
        Robolectric.buildActivity(CouponListActivity.class).setup();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.last("/UCenter/company_coupon").get("type"));
    }

    @Test
    public void backClosesWithoutAResult() throws Exception {
        // Back finishes the screen but leaves the result intent null, unlike the row click above.
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        screen.findViewById(R.id.back_imageView).performClick();
        assertEquals(true, screen.isFinishing());
        assertEquals(null, shadowOf(screen).getResultIntent());
    }
}
