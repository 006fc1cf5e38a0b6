/*
 * Each message this handler handles recomputes the time left until the activity's next round from
 * the wall clock. When no time remains, it stops the activity's timer and reports that the
 * countdown has finished. Otherwise it writes the remaining minutes and seconds into the countdown
 * text. It shares the current time, minutes and seconds with the activity through static
 * accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyCountdownHandler extends Handler {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyCountdownHandler(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;

    }

    @Override
    public void handleMessage(Message msg) {
        GrabLuckyMoneyActivity.setCurrentTime(activity,System.currentTimeMillis());
        long differenceTime = GrabLuckyMoneyActivity.getNextRoundTime(activity) - GrabLuckyMoneyActivity.getCurrentTime(activity);
        // Zero or negative means the round time has passed, so the timer task is cancelled and the
        // timer purged before onCountdownFinished runs.
        if (differenceTime <= 0) {
            GrabLuckyMoneyActivity.getTimerTask(activity).cancel();
            GrabLuckyMoneyActivity.getTimer(activity).purge();
            GrabLuckyMoneyActivity.onCountdownFinished(activity);
        } else {
            // Milliseconds are split into whole minutes and leftover seconds, with fractions
            // truncated; e.g. 125900 ms is 125 s, giving min = 2 and second = 5.
            int min = (int) (differenceTime / 1000/ 60);
            int second = (int) ((differenceTime / 1000) % 60);
            GrabLuckyMoneyActivity.setMinutes(activity,min);
            GrabLuckyMoneyActivity.setSeconds(activity,second);
            // The text reads as "<minutes> minutes <seconds> seconds until a new round opens".
            GrabLuckyMoneyActivity.getCountdownText(activity).setText(GrabLuckyMoneyActivity.getMinutes(activity) + "分" + GrabLuckyMoneyActivity.getSeconds(activity)
                    + "秒之后开启新一轮");

        }
    }

}
