/*
 * Lays out one month as rows of seven equal-width cells, with blank cells before day 1 so that
 * each day sits under its weekday column. Every day cell comes from the adapter. setTime stores
 * the month and rebuilds at once, but setAdapter does not rebuild, so call refresh or setTime
 * after it.
 */
package dy.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 一个月的日历：每周一行，周日在第一列。setTime 选月份，refresh 用 adapter 重新画格子
 */
public class MonthView extends LinearLayout {

    private MonthAdapter adapter;
    private Calendar month = Calendar.getInstance();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(MonthAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTime(long time) {
        month.setTimeInMillis(time);
        refresh();
    }

    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so this is 0 for a Sunday start, and a month starting on a
        // Wednesday (DAY_OF_WEEK 4) gets 3 blanks.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < blanks + days; cell++) {
            // A new row starts every seventh cell. For example, 3 blanks plus 31 days make 34
            // cells in five rows, and the last row holds six.
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The adapter receives the row as parent, the year, the 1-based month and the day
            // number.
            View view = cell < blanks ? new View(getContext())
                    : adapter.getView(row, first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, cell - blanks + 1);
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // 最后一行补空格，保持七列等宽
        while (row != null && row.getChildCount() < 7) {
            row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
