/*
 * Robolectric tests of the dy.util helpers: ACache expiry, the stored login flag, ViewHolder's
 * per-row child lookup, the half-second double-click window, bottom-tab selection and the weibo
 * length count.
 */
package dy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dy.job.R;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCacheKeepsAnObjectUntilItExpires() throws Exception {
        ACache cache = ACache.get(app);
        cache.put("kept", "value");
        cache.put("short", "gone soon", 1);
        assertEquals("value", ACache.get(app).getAsObject("kept"));
        assertEquals("gone soon", cache.getAsObject("short"));
        // Sleeping 1100 ms outlasts the lifetime of 1 given to "short", so it must read back null
        // while the entry put without a lifetime stays.
        Thread.sleep(1100);
        assertNull(cache.getAsObject("short"));
        assertEquals("value", cache.getAsObject("kept"));
    }

    @Test
    public void isLoginFollowsTheStoredFlag() {
        // No is_login flag has been written yet, so isLogin must read false until putInfoBoolean
        // stores true under that key.
        assertFalse(SharedPreferenceUtil.isLogin(app));
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        assertTrue(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void viewHolderFindsEachChildOnceAndLeavesTheRowTagFree() {
        LinearLayout row = new LinearLayout(app);
        TextView text = new TextView(app);
        text.setId(R.id.page_empty);
        row.addView(text);
        row.setTag(3);
        assertSame(text, ViewHolder.get(row, R.id.page_empty));
        row.removeView(text);
        // The child is no longer in the row yet is still returned, so the lookup is kept per row;
        // the next line checks that this did not replace the row's own tag.
        assertSame(text, ViewHolder.get(row, R.id.page_empty));
        assertEquals(3, row.getTag());
    }

    @Test
    public void secondClickWithinHalfASecondIsADoubleClick() throws Exception {
        // isFastDoubleClick keeps the last click time between calls, so the 600 ms wait puts any
        // earlier call outside the window; then the first call reads false and an immediate second
        // one reads true.
        Thread.sleep(600);
        assertFalse(Utility.isFastDoubleClick());
        assertTrue(Utility.isFastDoubleClick());
        Thread.sleep(600);
        assertFalse(Utility.isFastDoubleClick());
    }

    @Test
    public void bottomStateSelectsOnlyTheChosenTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        int[] ids = {R.id.bottom_tab_1, R.id.bottom_tab_2, R.id.bottom_tab_3, R.id.bottom_tab_4};
        for (int id : ids) {
            TextView tab = new TextView(activity);
            tab.setId(id);
            bar.addView(tab);
        }
        activity.setContentView(bar);
        // Index 3 selects ids[2], the third tab, so the index counts from 1, and every other tab
        // must be left unselected.
        CurrentBottomState_DZ.changeBottomButtonsState_DZ(activity, 3);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(i == 2, activity.findViewById(ids[i]).isSelected());
        }
    }

    @Test
    public void weiboLengthCountsLatinAsHalf() {
        // Each Chinese character counts 1 and each Latin letter a half, rounded up: 2 + 2 × 0.5 =
        // 3, and 2 + 3 × 0.5 = 3.5, which gives 4.
        assertEquals(2, Common.calculateWeiboLength("张三"));
        assertEquals(3, Common.calculateWeiboLength("张三ab"));
        assertEquals(4, Common.calculateWeiboLength("张三abc"));
    }
}
