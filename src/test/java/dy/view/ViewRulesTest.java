/*
 * Robolectric tests of dy.view widgets driven as a user would drive them: the date wheels, the
 * letter side bar, FlowLayout wrapping, the no-lucky-money dialog and the circular slider. Touches
 * go through dispatchTouchEvent with events built by touch. Each view gets explicit layout bounds,
 * so every coordinate maps to a known value.
 */
package dy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dy.job.R;
import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void wheelMainGivesThePickedDateAndKeepsTheDayInTheMonth() {
        View dateView = LayoutInflater.from(activity).inflate(R.layout.dialog_noexperience, null);
        final List<String> seen = new ArrayList<String>();
        // A one-slot array lets the listener reach the picker, which is assigned only after the
        // listener object exists.
        final WheelMain[] picker = new WheelMain[1];
        picker[0] = new WheelMainCompany(dateView, new WheelMain.UpdateDateEvent() {
            @Override
            public void eventType() {
                seen.add(picker[0].getTime());
            }
        }, activity);
        // The year is an offset from START_YEAR, and month and day are zero-based indexes: month 0
        // and day 30 give 2020-01-31.
        picker[0].initDateTimePicker(2020 - WheelMainCompany.START_YEAR, 0, 30);
        assertEquals("2020-01-31", picker[0].getTime());
        ((WheelView) dateView.findViewById(R.id.month)).setCurrentItem(1);
        // Moving the month wheel to February must pull day 31 back to 29, since 2020 is a leap
        // year; the change to 2021 below gives 28 and must also reach the update callback.
        assertEquals("2020-02-29", picker[0].getTime());
        ((WheelView) dateView.findViewById(R.id.year)).setCurrentItem(2021 - WheelMainCompany.START_YEAR);
        assertEquals("2021-02-28", picker[0].getTime());
        assertTrue(seen.contains("2021-02-28"));
    }

    @Test
    public void sideBarPicksTheLetterUnderTheFinger() {
        SideBarView bar = new SideBarView(activity);
        // With a height of 270, touches at y 5, 25 and 265 are expected to give A, C and #. The
        // move to y 8 stays on A and must not be reported a second time.
        bar.layout(0, 0, 30, 270);
        final List<String> letters = new ArrayList<String>();
        bar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 15, 5));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 8));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 25));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 265));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 15, 265));
        assertEquals("[A, C, #]", letters.toString());
    }

    @Test
    public void flowLayoutWrapsAChildThatDoesNotFit() {
        FlowLayout flow = new FlowLayout(activity);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(activity), new ViewGroup.LayoutParams(40, 10));
        }
        // The width is exactly 100 and the height is free. Two 40-wide children fit on the first
        // row, at left 0 and 40. The third would end at 120, so it wraps to left 0, top 10, and
        // the measured height is two 10-high rows.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        assertEquals(20, flow.getMeasuredHeight());
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(10, flow.getChildAt(2).getTop());
    }

    @Test
    public void noLuckyMoneyDialogShowsItsReasonAndCallsItsListeners() {
        final List<String> clicks = new ArrayList<String>();
        // The two listeners are tied to the message body and to the close button. With a reason
        // message given, the open button is expected to be gone.
        MyNoLuckyMoneyDialog dialog = new MyNoLuckyMoneyDialog(activity, v -> clicks.add("body"), v -> clicks.add("close"),
                "张三的红包", "店长/收银", null, "超过72小时，红包已过期！");
        dialog.show();
        assertEquals("张三的红包", ((TextView) dialog.findViewById(R.id.lucky_money_head)).getText().toString());
        assertEquals("超过72小时，红包已过期！", ((TextView) dialog.findViewById(R.id.lucky_money_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.lucky_money_open).getVisibility());
        dialog.findViewById(R.id.lucky_money_message).performClick();
        dialog.findViewById(R.id.lucky_money_close).performClick();
        assertEquals("[body, close]", clicks.toString());
    }

    @Test
    public void circularSliderReportsTheTurnFromTheTop() {
        CircularSlider slider = new CircularSlider(activity);
        // The centre is at (100, 100). A touch to its right gives -0.25, one below it gives -0.5
        // and one to its left gives +0.25. The position is therefore a fraction of a turn from the
        // top, negative going clockwise.
        slider.layout(0, 0, 200, 200);
        final double[] pos = new double[1];
        slider.setOnSliderMovedListener(p -> pos[0] = p);
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 190, 100));
        assertEquals(-0.25, pos[0], 1e-6);
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 190));
        assertEquals(-0.5, pos[0], 1e-6);
        slider.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 100));
        assertEquals(0.25, pos[0], 1e-6);
    }
}
