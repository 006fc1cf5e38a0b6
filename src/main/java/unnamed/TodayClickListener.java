package unnamed;

import android.view.View;

import java.util.Calendar;

import dy.activity.SigninActivity;

/**
 * 月历回到本月
 */
public class TodayClickListener implements View.OnClickListener {
    final SigninActivity activity;

    public TodayClickListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = SigninActivity.getCalendar(activity);
        calendar.setTime(SigninActivity.getToday(activity));
        showMonth(activity, calendar);
    }

    /** 标题写上年月，月历换到该月；本月用签到记录画，其余月份只画日期 */
    static void showMonth(SigninActivity activity, Calendar calendar) {
        SigninActivity.getDateText(activity).setText(calendar.get(Calendar.YEAR) + "年"
                + SigninActivity.displayMonthOf(activity, calendar) + "月");
        Calendar today = Calendar.getInstance();
        today.setTime(SigninActivity.getToday(activity));
        SigninActivity.getMonthView(activity).setTime(calendar.getTimeInMillis());
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            SigninActivity.refreshCalendarOf(activity, SigninActivity.getSignInDates(activity));
        } else {
            SigninActivity.getMonthView(activity).setAdapter(SigninActivity.getMonthAdapter(activity));
            SigninActivity.getMonthView(activity).refresh();
        }
    }
}
