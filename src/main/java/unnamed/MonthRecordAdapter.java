package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.activity.SigninActivity;
import dy.calendar.MonthAdapter;

/**
 * 签到记录未到时的月历格子：只显示日期数字
 */
public class MonthRecordAdapter extends MonthAdapter {
    final SigninActivity activity;

    public MonthRecordAdapter(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(ViewGroup parent, int year, int month, int day) {
        TextView cell = new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 20, 0, 20);
        cell.setText(String.valueOf(day));
        return cell;
    }
}
