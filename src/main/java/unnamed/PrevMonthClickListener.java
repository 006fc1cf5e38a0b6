package unnamed;

import android.view.View;

import java.util.Calendar;

import dy.activity.SigninActivity;

/**
 * 月历翻到上一个月。签到记录只有本月的，所以只在本月时画上签到标记
 */
public class PrevMonthClickListener implements View.OnClickListener {
    final SigninActivity activity;

    public PrevMonthClickListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = SigninActivity.getCalendar(activity);
        calendar.add(Calendar.MONTH, -1);
        TodayClickListener.showMonth(activity, calendar);
    }
}
