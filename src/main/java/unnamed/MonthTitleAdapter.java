package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.activity.SigninActivity;
import dy.calendar.MonthAdapter;

/**
 * 月历的星期标题，周日在前
 */
public class MonthTitleAdapter extends MonthAdapter {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    final SigninActivity activity;

    public MonthTitleAdapter(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(ViewGroup parent, int year, int month, int day) {
        TextView cell = new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setText(WEEK[day]);
        return cell;
    }
}
