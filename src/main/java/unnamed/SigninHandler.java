package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Calendar;

import dy.activity.SigninActivity;
import dy.bean.MDate;
import dy.bean.SignInResp;
import dy.util.MentionUtil;

/**
 * 签到记录的回复：取出本月签到的日子，按同一周内是否连着签到定出开头、中间、结尾，再刷新月历
 */
public class SigninHandler extends Handler {
    final SigninActivity activity;

    public SigninHandler(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SignInResp resp = (SignInResp) msg.obj;
        if (resp == null || resp.success != 1) {
            MentionUtil.showToast(activity, resp == null ? "网络连接异常" : resp.error);
            return;
        }
        ArrayList dates = SigninActivity.setSignInDates(activity,
                SigninActivity.filterSignInDatesOf(activity, resp.list == null ? new ArrayList() : resp.list));
        for (Object o : dates) {
            MDate date = (MDate) o;
            Calendar day = Calendar.getInstance();
            day.set(Integer.parseInt(date.year), Integer.parseInt(date.month) - 1, Integer.parseInt(date.day));
            int weekDay = day.get(Calendar.DAY_OF_WEEK);
            boolean prev = weekDay != Calendar.SUNDAY && signed(dates, date, -1);
            boolean next = weekDay != Calendar.SATURDAY && signed(dates, date, 1);
            date.connect = prev || next ? 1 : 0;
            date.head = !prev && next ? 1 : 0;
            date.middle = prev && next ? 1 : 0;
            date.bottom = prev && !next ? 1 : 0;
        }
        SigninActivity.assignDayTypesOf(activity, dates);
        SigninActivity.refreshCalendarOf(activity, dates);
    }

    private static boolean signed(ArrayList dates, MDate date, int offset) {
        int day = Integer.parseInt(date.day) + offset;
        for (Object o : dates) {
            MDate other = (MDate) o;
            if (other.year.equals(date.year) && other.month.equals(date.month) && Integer.parseInt(other.day) == day) {
                return true;
            }
        }
        return false;
    }
}
