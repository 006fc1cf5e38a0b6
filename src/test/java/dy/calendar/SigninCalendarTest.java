package dy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import dy.activity.SigninActivity;
import dy.bean.MDate;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SigninCalendarTest extends ServerTestBase {

    private static String date(Calendar c, int day) {
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
    }

    /** The cell showing the day number in the month view, or null. */
    private static TextView cell(MonthView view, int day) {
        for (int r = 0; r < view.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) view.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof TextView
                        && ((TextView) row.getChildAt(i)).getText().toString().equals(String.valueOf(day))) {
                    return (TextView) row.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void marksThisMonthsSignedInDaysAndJoinsRunsInAWeek() throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar monday = (Calendar) now.clone();
        monday.set(Calendar.DAY_OF_MONTH, 1);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        }
        int m = monday.get(Calendar.DAY_OF_MONTH);   // Mon..Wed signed in a row, Saturday alone
        Calendar lastMonth = (Calendar) now.clone();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        server.signin.days.put("u1", new ArrayList<String>(Arrays.asList(
                date(now, m), date(now, m + 1), date(now, m + 2), date(now, m + 5), date(lastMonth, 1))));
        SharedPreferenceUtil.putInfoString(app, "userId", "u1");

        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        MonthView view = (MonthView) activity.findViewById(R.id.month_view);
        waitUntil(() -> cell(view, m).isSelected());

        assertEquals("u1", server.last("/User/getSignInList").get("user_id"));
        for (int d : new int[]{m, m + 1, m + 2, m + 5}) {
            assertTrue("day " + d, cell(view, d).isSelected());
        }
        assertFalse(cell(view, m + 3).isSelected());
        assertFalse(cell(view, m + 4).isSelected());
        List<MDate> dates = SigninActivity.getSignInDates(activity);
        assertEquals(4, dates.size());
        assertEquals(Arrays.asList(2, 3, 4, 0), Arrays.asList(dates.get(0).type, dates.get(1).type, dates.get(2).type, dates.get(3).type));

        // last month shows only day numbers; back to today marks again
        activity.findViewById(R.id.imageView4).performClick();
        assertEquals(lastMonth.get(Calendar.YEAR) + "年" + (lastMonth.get(Calendar.MONTH) + 1) + "月",
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertFalse(cell(view, 1).isSelected());
        activity.findViewById(R.id.imageView5).performClick();
        assertTrue(cell(view, m + 5).isSelected());
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.month_title_view)).getChildCount());
    }
}
