/*
 * Runs the grab screen for one round. loadRound asks for the round's info and its grab counts in
 * two requests, answered through infoHandler and countHandler. The grab button's listener, the
 * timer tasks and the handlers work on this activity's fields through the static accessors. When
 * no grab is left, startCountdown disables the button, ticks a countdown task every second and
 * sets a reset timer for nextRoundTime; that timer calls loadNextRound to fetch the new round. A
 * grab ends in showGrabResult or showGrabFailed, and onDestroy cancels all three timers.
 */
package dy.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dy.bean.GetGrabLuckyMoneyResp;
import dy.bean.GrabLuckyMoneyInfoResp;
import dy.bean.GrabLuckyMoneyResp;
import dy.controller.CommonController;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatCheckHandler4;
import unnamed.CheckChatClickListener;
import unnamed.CountdownHandlerTask;
import unnamed.GrabClickListener;
import unnamed.GrabLuckyMoneyCloseListener;
import unnamed.GrabLuckyMoneyCountdownHandler;
import unnamed.GrabLuckyMoneyFirstPositionListener;
import unnamed.GrabLuckyMoneyHideHandler;
import unnamed.GrabLuckyMoneyInfoHandler;
import unnamed.GrabLuckyMoneyResultHandler;
import unnamed.GrabLuckyMoneySecondPositionListener;
import unnamed.GrabResultHandler;
import unnamed.OpenHistoryClickListener;
import unnamed.OpenSuccessClickListener;
import unnamed.OpenSuccessFromIntentClickListener;
import unnamed.ResetTimerTask;

/**
 * 抢红包: a few grabs per hourly round; a grab plays a 3 s animation while the request runs, then
 * shows what was won. When no grab is left, a countdown runs to the next round.
 */
public class GrabLuckyMoneyActivity extends BaseActivity {

    /**
     * The views are bound once in init and read by the handlers through the getters below.
     */
    private TextView titleText, firstPositionText, secondPositionText, grabbedText, remainText, countdownText,
            redpackCountText, moneyCountText;
    private View animationView;
    private Button grabButton;
    /**
     * Title, id and index of the two picked positions, filled from the picker results in
     * onActivityResult: the expected position uses request code 0 and the work position request
     * code 1.
     */
    private String expectedPosition, expectedPositionId, expectedPositionIndex, workPosition, workPositionId, workPositionIndex;
    /**
     * remainCount drops by one per grab through decrementRemainCount.
     */
    private int grabbedCount, remainCount;
    /**
     * nextRoundTime is read as milliseconds since the epoch: startCountdown passes it to new
     * Date(long).
     */
    private long nextRoundTime, currentTime;
    private int minutes, seconds;
    /**
     * Starts true: no grab animation is running when the screen opens.
     */
    private boolean animationFinished = true;
    private GetGrabLuckyMoneyResp grabResp;
    /**
     * grabTimer belongs to a grab, timer ticks the countdown and resetTimer fires at the round
     * change; onDestroy cancels whichever exist.
     */
    private Timer grabTimer, timer, resetTimer;
    private TimerTask grabTask, timerTask;
    private Dialog resultDialog;
    /**
     * infoHandler receives the grabRedPackInfo answer as GrabLuckyMoneyResp, and countHandler
     * receives the grabRedPackCount answer as GrabLuckyMoneyInfoResp.
     */
    private Handler infoHandler = new GrabResultHandler(this);
    private Handler countHandler = new GrabLuckyMoneyInfoHandler(this);
    private Handler grabHandler = new GrabLuckyMoneyResultHandler(this);
    private Handler hideHandler = new GrabLuckyMoneyHideHandler(this);
    private Handler countdownHandler = new GrabLuckyMoneyCountdownHandler(this);
    private Handler checkChatHandler = new ChatCheckHandler4(this);

    /**
     * Static accessors give the handlers, listeners and timer tasks access to the private fields;
     * each setter returns the value it stored.
     */
    public static TextView getTitleText(GrabLuckyMoneyActivity a) {
        return a.titleText;
    }

    public static String setExpectedPosition(GrabLuckyMoneyActivity a, String v) {
        return a.expectedPosition = v;
    }

    public static String setExpectedPositionId(GrabLuckyMoneyActivity a, String v) {
        return a.expectedPositionId = v;
    }

    public static String setExpectedPositionIndex(GrabLuckyMoneyActivity a, String v) {
        return a.expectedPositionIndex = v;
    }

    public static String setWorkPosition(GrabLuckyMoneyActivity a, String v) {
        return a.workPosition = v;
    }

    public static String setWorkPositionId(GrabLuckyMoneyActivity a, String v) {
        return a.workPositionId = v;
    }

    public static String setWorkPositionIndex(GrabLuckyMoneyActivity a, String v) {
        return a.workPositionIndex = v;
    }

    public static String getExpectedPosition(GrabLuckyMoneyActivity a) {
        return a.expectedPosition;
    }

    public static TextView getFirstPositionText(GrabLuckyMoneyActivity a) {
        return a.firstPositionText;
    }

    public static String getWorkPosition(GrabLuckyMoneyActivity a) {
        return a.workPosition;
    }

    public static TextView getSecondPositionText(GrabLuckyMoneyActivity a) {
        return a.secondPositionText;
    }

    /**
     * "First" is the expected position and "second" the work position, matching the picker request
     * codes 0 and 1.
     */
    public static String getFirstPositionIndex(GrabLuckyMoneyActivity a) {
        return a.expectedPositionIndex;
    }

    public static String getSecondPositionIndex(GrabLuckyMoneyActivity a) {
        return a.workPositionIndex;
    }

    public static int setGrabbedCount(GrabLuckyMoneyActivity a, int grabbed) {
        return a.grabbedCount = grabbed;
    }

    public static int getGrabbedCount(GrabLuckyMoneyActivity a) {
        return a.grabbedCount;
    }

    public static TextView getGrabbedText(GrabLuckyMoneyActivity a) {
        return a.grabbedText;
    }

    public static int setRemainCount(GrabLuckyMoneyActivity a, int remain) {
        return a.remainCount = remain;
    }

    public static int getRemainCount(GrabLuckyMoneyActivity a) {
        return a.remainCount;
    }

    /** One grab used. */
    public static int decrementRemainCount(GrabLuckyMoneyActivity a) {
        // Pre-decrement, so the new count is returned: a remainCount of 3 returns 2.
        return --a.remainCount;
    }

    public static TextView getRemainText(GrabLuckyMoneyActivity a) {
        return a.remainText;
    }

    public static Button getGrabButton(GrabLuckyMoneyActivity a) {
        return a.grabButton;
    }

    public static long setNextRoundTime(GrabLuckyMoneyActivity a, long time) {
        return a.nextRoundTime = time;
    }

    public static long getNextRoundTime(GrabLuckyMoneyActivity a) {
        return a.nextRoundTime;
    }

    public static long getCurrentTime(GrabLuckyMoneyActivity a) {
        return a.currentTime;
    }

    public static long setCurrentTime(GrabLuckyMoneyActivity a, long time) {
        return a.currentTime = time;
    }

    public static int getMinutes(GrabLuckyMoneyActivity a) {
        return a.minutes;
    }

    public static int setMinutes(GrabLuckyMoneyActivity a, int v) {
        return a.minutes = v;
    }

    public static int getSeconds(GrabLuckyMoneyActivity a) {
        return a.seconds;
    }

    public static int setSeconds(GrabLuckyMoneyActivity a, int v) {
        return a.seconds = v;
    }

    public static TextView getCountdownText(GrabLuckyMoneyActivity a) {
        return a.countdownText;
    }

    public static Timer getTimer(GrabLuckyMoneyActivity a) {
        return a.timer;
    }

    public static TimerTask getTimerTask(GrabLuckyMoneyActivity a) {
        return a.timerTask;
    }

    /** No grab left in this round: the button is disabled and the countdown to the next round runs. */
    public static void startCountdown(GrabLuckyMoneyActivity a) {
        a.grabButton.setEnabled(false);
        a.grabButton.setBackgroundResource(R.drawable.style_round_button_disable);
        a.countdownText.setVisibility(View.VISIBLE);
        // Any running countdown timer is cancelled first, so that two tasks never tick the same
        // text.
        if (a.timer != null) {
            a.timer.cancel();
        }
        // A daemon timer does not keep the process alive.
        a.timer = new Timer(true);
        a.timerTask = new CountdownHandlerTask(a);
        // No delay and a 1000 ms period: the first tick runs at once.
        a.timer.schedule(a.timerTask, 0, 1000);
        if (a.resetTimer != null) {
            a.resetTimer.cancel();
        }
        a.resetTimer = new Timer(true);
        // java.util.Timer runs a task whose date has already passed right away, so a nextRoundTime
        // in the past reloads the round at once.
        a.resetTimer.schedule(new ResetTimerTask(a), new Date(a.nextRoundTime));
    }

    public static void onCountdownFinished(GrabLuckyMoneyActivity a) {
        // Only the countdown text changes here; the next round's data arrives through
        // loadNextRound.
        a.countdownText.setText("新一轮已开启");
    }

    /** The next round began (called on the reset timer's thread): its grabs are loaded. */
    public static void loadNextRound(GrabLuckyMoneyActivity a) {
        // loadRound posts with the shared map and this activity, so it is moved off the timer
        // thread onto the UI thread.
        a.runOnUiThread(a::loadRound);
    }

    public static Handler getCountdownHandler(GrabLuckyMoneyActivity a) {
        return a.countdownHandler;
    }

    public static boolean setAnimationFinished(GrabLuckyMoneyActivity a, boolean finished) {
        return a.animationFinished = finished;
    }

    public static boolean isAnimationFinished(GrabLuckyMoneyActivity a) {
        return a.animationFinished;
    }

    public static GetGrabLuckyMoneyResp setGrabResp(GrabLuckyMoneyActivity a, GetGrabLuckyMoneyResp resp) {
        return a.grabResp = resp;
    }

    public static GetGrabLuckyMoneyResp getGrabResp(GrabLuckyMoneyActivity a) {
        return a.grabResp;
    }

    public static Timer setGrabTimer(GrabLuckyMoneyActivity a, Timer timer) {
        return a.grabTimer = timer;
    }

    public static Timer getGrabTimer(GrabLuckyMoneyActivity a) {
        return a.grabTimer;
    }

    public static TimerTask setGrabTask(GrabLuckyMoneyActivity a, TimerTask task) {
        return a.grabTask = task;
    }

    public static TimerTask getGrabTask(GrabLuckyMoneyActivity a) {
        return a.grabTask;
    }

    public static View getAnimationView(GrabLuckyMoneyActivity a) {
        return a.animationView;
    }

    public static Handler getGrabHandler(GrabLuckyMoneyActivity a) {
        return a.grabHandler;
    }

    public static Handler getHideHandler(GrabLuckyMoneyActivity a) {
        return a.hideHandler;
    }

    public static Dialog getResultDialog(GrabLuckyMoneyActivity a) {
        return a.resultDialog;
    }

    public static String getJobId(GrabLuckyMoneyActivity a) {
        // This reads grabResp, its list and job_info without a null check, so it expects a grab
        // answer that holds job info; getTalkId and getTrueName read the same path.
        return a.grabResp.list.job_info.job_id;
    }

    public static Handler getCheckChatHandler(GrabLuckyMoneyActivity a) {
        return a.checkChatHandler;
    }

    /** The chat peer: the employer of the won lucky money's job. */
    public static String getTalkId(GrabLuckyMoneyActivity a) {
        return a.grabResp.list.job_info.talk_id;
    }

    public static String getTrueName(GrabLuckyMoneyActivity a) {
        return a.grabResp.list.job_info.true_name;
    }

    public static TextView getRedpackCountText(GrabLuckyMoneyActivity a) {
        return a.redpackCountText;
    }

    public static TextView getMoneyCountText(GrabLuckyMoneyActivity a) {
        return a.moneyCountText;
    }

    public static void showGrabFailed(GrabLuckyMoneyActivity a) {
        // The grab animation is hidden before the dialog shows.
        a.animationView.setVisibility(View.GONE);
        a.showResultDialog("手慢了，红包已抢完！下次早点来!", false);
    }

    public static void showGrabResult(GrabLuckyMoneyActivity a) {
        a.animationView.setVisibility(View.GONE);
        GetGrabLuckyMoneyResp resp = a.grabResp;
        // Any missing part or a success other than 1 counts as a loss. Example: success 0 with
        // error text shows that text; with no error text a fixed message shows, in both cases with
        // no open or chat button.
        if (resp == null || resp.success != 1 || resp.list == null || resp.list.redpack_info == null) {
            a.showResultDialog(resp != null && resp.error != null ? resp.error : "很遗憾，没有抢到红包", false);
            return;
        }
        a.showResultDialog("恭喜抢到" + resp.list.redpack_info.money + "元", true);
        // These listeners can only be wired after showResultDialog, because that call creates the
        // dialog the buttons belong to.
        a.resultDialog.findViewById(R.id.grab_result_open).setOnClickListener(new OpenSuccessClickListener(a));
        a.resultDialog.findViewById(R.id.grab_result_chat).setOnClickListener(new CheckChatClickListener(a));
    }

    private void showResultDialog(String message, boolean won) {
        // Each call builds a new dialog, and the field points at the latest one.
        resultDialog = new Dialog(this);
        resultDialog.setContentView(R.layout.dialog_grab_result);
        ((TextView) resultDialog.findViewById(R.id.grab_result_message)).setText(message);
        // The won flag shows or hides the open and chat buttons together.
        resultDialog.findViewById(R.id.grab_result_open).setVisibility(won ? View.VISIBLE : View.GONE);
        resultDialog.findViewById(R.id.grab_result_chat).setVisibility(won ? View.VISIBLE : View.GONE);
        resultDialog.findViewById(R.id.grab_result_close).setOnClickListener(v -> resultDialog.dismiss());
        resultDialog.show();
    }

    private void loadRound() {
        // Both requests send the same empty map.
        map.clear();
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/grabRedPackInfo", map, this, infoHandler, GrabLuckyMoneyResp.class);
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/grabRedPackCount", map, this, countHandler, GrabLuckyMoneyInfoResp.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_grab_lucky_money);
    }

    @Override
    public void init() {
        titleText = (TextView) findViewById(R.id.title_name_new);
        firstPositionText = (TextView) findViewById(R.id.grab_first_position);
        secondPositionText = (TextView) findViewById(R.id.grab_second_position);
        grabbedText = (TextView) findViewById(R.id.grab_grabbed_count);
        remainText = (TextView) findViewById(R.id.grab_remain_count);
        countdownText = (TextView) findViewById(R.id.grab_countdown);
        redpackCountText = (TextView) findViewById(R.id.grab_redpack_count);
        moneyCountText = (TextView) findViewById(R.id.grab_money_count);
        animationView = findViewById(R.id.grab_animation);
        grabButton = (Button) findViewById(R.id.grab_button);
        grabButton.setOnClickListener(new GrabClickListener(this));
        findViewById(R.id.back_imageView).setOnClickListener(new GrabLuckyMoneyCloseListener(this));
        findViewById(R.id.grab_history).setOnClickListener(new OpenHistoryClickListener(this));
        firstPositionText.setOnClickListener(new GrabLuckyMoneyFirstPositionListener(this));
        secondPositionText.setOnClickListener(new GrabLuckyMoneySecondPositionListener(this));
        // The round is requested before any result dialog from the intent is shown.
        loadRound();
        // Only the presence of hb_id is checked here; its value is not read in this method.
        if (getIntent().getStringExtra("hb_id") != null) {
            // Opened for a pack already won (from its notice): straight to its result.
            showResultDialog("恭喜抢到红包", true);
            // The chat button stays hidden on this path, which sets no chat listener and has no
            // grab answer.
            resultDialog.findViewById(R.id.grab_result_chat).setVisibility(View.GONE);
            resultDialog.findViewById(R.id.grab_result_open).setOnClickListener(new OpenSuccessFromIntentClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, for example when the picker closed without a choice, the positions
        // are left as they were.
        if (data == null) {
            return;
        }
        // The position picker answers with positionid, title and index_id: 0 is the wanted position, 1 the present one.
        if (requestCode == 0) {
            expectedPosition = data.getStringExtra("title");
            expectedPositionId = data.getStringExtra("positionid");
            expectedPositionIndex = data.getStringExtra("index_id");
            firstPositionText.setText(expectedPosition);
        } else if (requestCode == 1) {
            workPosition = data.getStringExtra("title");
            workPositionId = data.getStringExtra("positionid");
            workPositionIndex = data.getStringExtra("index_id");
            secondPositionText.setText(workPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks are needed because each timer is created only when its feature first
        // runs: grabTimer through its setter, timer and resetTimer in startCountdown.
        for (Timer t : new Timer[]{grabTimer, timer, resetTimer}) {
            if (t != null) {
                t.cancel();
            }
        }
    }
}
