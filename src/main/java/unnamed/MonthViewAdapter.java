package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.activity.SigninActivity;
import dy.bean.MDate;
import dy.calendar.MonthAdapter;

/**
 * 有签到记录时的月历格子：签到的日子标上底色，连续签到的日子连成一条
 * （type 2 开头、3 中间、4 结尾，其余为单独一天）
 */
public class MonthViewAdapter extends MonthAdapter {
    final SigninActivity activity;

    public MonthViewAdapter(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(ViewGroup parent, int year, int month, int day) {
        TextView cell = new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 20, 0, 20);
        cell.setText(String.valueOf(day));
        for (Object o : SigninActivity.getSignInDates(activity)) {
            MDate date = (MDate) o;
            if (Integer.parseInt(date.year) == year && Integer.parseInt(date.month) == month
                    && Integer.parseInt(date.day) == day) {
                float r = 40;
                float left = date.type == 3 || date.type == 4 ? 0 : r;
                float right = date.type == 2 || date.type == 3 ? 0 : r;
                GradientDrawable mark = new GradientDrawable();
                mark.setColor(activity.getResources().getColor(R.color.signin_marked));
                mark.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                cell.setBackground(mark);
                cell.setTextColor(0xffffffff);
                cell.setSelected(true);
            }
        }
        return cell;
    }
}
