/*
 * Shows the signed-in user's sign-in days on a month calendar. onCreate posts a request for the
 * current year and month, and the SignInResp result goes to SigninHandler. The public static
 * accessors let SigninHandler, the month-arrow and today listeners, and the adapters reach this
 * activity's private fields and helpers. Server date strings are turned into MDate entries and
 * kept only when their month matches today's month. refreshCalendar then rebuilds the MonthView.
 */
package dy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.MDate;
import dy.bean.SignInDate;
import dy.bean.SignInResp;
import dy.calendar.MonthAdapter;
import dy.calendar.MonthTitleView;
import dy.calendar.MonthView;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import unnamed.SigninHandler;
import unnamed.PrevMonthClickListener;
import unnamed.NextMonthClickListener;
import unnamed.TodayClickListener;
import unnamed.MonthTitleAdapter;
import unnamed.MonthViewAdapter;
import unnamed.MonthRecordAdapter;

/**
 *
 * 签到记录
 *
 */
public class SigninActivity extends BaseActivity {

    private MonthView monthView;

    /**
     * Grows with every date parsed by filterSignInDates; nothing in this class clears it, so each
     * call appends to what earlier calls added.
     */
    private ArrayList<MDate> allSignInDates = new ArrayList<>();
    /**
     * The current month's subset, replaced wholesale through setSignInDates.
     */
    private ArrayList<MDate> signInDates = new ArrayList<>();

    /**
     * Shared by init, requestSignInData and the listeners through getCalendar; requestSignInData
     * resets it to today before reading it.
     */
    private Calendar calendar = Calendar.getInstance();
    private Date today = new Date();

    private TextView dateText;
    private ImageView todayImage;
    private MonthTitleView monthTitleView;
    private ImageView prevMonthImage;
    private ImageView nextMonthImage;

    /**
     * Passed to CommonController.post, so the sign-in list response is delivered here.
     */
    private Handler handler = new SigninHandler(this);

    /**
     * Swapped in by refreshCalendar, while monthAdapter is the one init installs first.
     */
    private MonthAdapter monthViewAdapter = new MonthViewAdapter(SigninActivity.this);
    private MonthAdapter monthAdapter = new MonthRecordAdapter(SigninActivity.this);

    // Accessors for the listeners, adapters and handlers in package unnamed
    public static int displayMonthOf(SigninActivity activity, Calendar calendar) {
        return activity.getDisplayMonth(calendar);
    }

    public static String formatMonthOf(SigninActivity activity, int month) {
        return activity.formatMonth(month);
    }

    public static ArrayList getSignInDates(SigninActivity activity) {
        return activity.signInDates;
    }

    /**
     * Returns the list it stored so a caller can assign and use it in one expression.
     */
    public static ArrayList setSignInDates(SigninActivity activity, ArrayList dates) {
        activity.signInDates = dates;
        return dates;
    }

    public static ArrayList filterSignInDatesOf(SigninActivity activity, ArrayList data) {
        return activity.filterSignInDates(data);
    }

    public static Date getToday(SigninActivity activity) {
        return activity.today;
    }

    public static Calendar getCalendar(SigninActivity activity) {
        return activity.calendar;
    }

    public static void assignDayTypesOf(SigninActivity activity, ArrayList dates) {
        activity.assignDayTypes(dates);
    }

    public static TextView getDateText(SigninActivity activity) {
        return activity.dateText;
    }

    public static void refreshCalendarOf(SigninActivity activity, ArrayList dates) {
        activity.refreshCalendar(dates);
    }

    public static MonthView getMonthView(SigninActivity activity) {
        return activity.monthView;
    }

    public static MonthAdapter getMonthAdapter(SigninActivity activity) {
        return activity.monthAdapter;
    }


    /**
     *  根据签到日期和周天连续与否判断日期类型
     *
     * @param dates
     */
    private void assignDayTypes(ArrayList<MDate> dates) {
        // Only dates with connect == 1 get a type; other dates keep whatever type they already
        // had. For example middle=1, head=0, bottom=0 gives 3; head=1, bottom=0 gives 2 whatever
        // middle is; head=0, bottom=1 gives 4; head=1, bottom=1 falls through to 1.
        for(MDate date : dates) {
            if(date.connect == 1) {
                if(date.middle == 1 && date.head == 0 && date.bottom == 0) {
                    date.type = 3;
                }else if(date.head == 1 && date.bottom == 0) {
                    date.type = 2;
                }else if(date.head == 0 && date.bottom == 1) {
                    date.type = 4;
                }else {
                    date.type = 1;
                }
            }
        }
    }

    /**
     * 刷新定签到列表
     */
    private void refreshCalendar(ArrayList<MDate> dates) {
        // The dates argument is not read; the view drops its children and rebuilds from
        // monthViewAdapter.
        monthView.removeAllViews();
        monthView.setAdapter(monthViewAdapter);
        monthView.refresh();
    }

    /**
     * 筛选出在本月签到的日子
     *
     * @param data
     * @return
     */
    private ArrayList<MDate> filterSignInDates(ArrayList<SignInDate> data) {

        for(SignInDate signInDate : data) {
            allSignInDates.add(parseDate(signInDate.date));
        }

        ArrayList<MDate> signinDates = new ArrayList<>();
        // Date.getMonth is zero-based, so February yields 1 + 1 = 2, which formatMonth turns into
        // "02" to match the two-digit month that parseDate keeps.
        int currentMonth = today.getMonth() + 1;

        for(MDate mDate : allSignInDates) {

            // Only the month string is compared, so entries from any year whose month equals the
            // current one pass the filter.
            if(TextUtils.equals(mDate.month, formatMonth(currentMonth))) {
                Log.e("aab", "year - month - day = " + mDate.year + "-" + mDate.month + "-" + mDate.day);
                signinDates.add(mDate);
            }
        }

        return signinDates;
    }

    /**
     * 解析日期：2016-02-01
     *
     * @param date
     * @return
     */
    private MDate parseDate(String date) {

        MDate mdate = new MDate();

        // For "2016-02-01" firstIndex is 4 and secondIndex is 7, giving year "2016", month "02"
        // and day "01". A string with fewer than two hyphens makes a substring call throw
        // StringIndexOutOfBoundsException.
        int firstIndex = date.indexOf("-");
        int secondIndex = date.indexOf("-", firstIndex + 1);

        mdate.year = date.substring(0, firstIndex);
        mdate.month = date.substring(firstIndex + 1, secondIndex);
        mdate.day = date.substring(secondIndex + 1);

        return mdate;
    }

    @Override
    public void init() {

        monthView = (MonthView) findViewById(R.id.month_view);
        // monthAdapter is installed first; refreshCalendar later replaces it with
        // monthViewAdapter.
        monthView.setAdapter(monthAdapter);

        // Refreshes today to the current moment so the header, the MonthView time and the calendar
        // all start from it.
        today.setTime(System.currentTimeMillis());
        monthView.setTime(today.getTime());
        dateText = (TextView) findViewById(R.id.textView);

        calendar.setTime(today);
        dateText.setText(calendar.get(Calendar.YEAR) + "年" + getDisplayMonth(calendar) + "月");

        todayImage = (ImageView) findViewById(R.id.imageView5);
        todayImage.setVisibility(View.VISIBLE);
        prevMonthImage = (ImageView) findViewById(R.id.imageView4);
        nextMonthImage = (ImageView) findViewById(R.id.imageView6);

        // Each listener gets the activity itself and works on it through the static accessors
        // above.
        prevMonthImage.setOnClickListener(new PrevMonthClickListener(this));
        nextMonthImage.setOnClickListener(new NextMonthClickListener(this));
        todayImage.setOnClickListener(new TodayClickListener(this));

        monthTitleView = (MonthTitleView) findViewById(R.id.month_title_view);
        monthTitleView.setAdapter(new MonthTitleAdapter(SigninActivity.this));
    }

    private int getDisplayMonth(Calendar calendar) {
        // Calendar.MONTH counts from 0, so January (0) is shown as 1.
        return (calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_signin_layout);
    }

    private String formatMonth(int month) {
        String result = new String();
        // Pads to two digits: 3 becomes "03", while 11 stays "11".
        if(month < 10) {
            result = "0" + month;
        }else {
            result = "" + month;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request goes out as soon as the base onCreate has returned.
        requestSignInData();
    }

    private void requestSignInData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Resetting to today means the request always asks for the current month, even if
        // navigation has moved the shared calendar.
        calendar.setTime(today);
        params.put("user_id", SharedPreferenceUtil.getInfoString(this, "userId"));
        params.put("year", calendar.get(Calendar.YEAR) + "");
        params.put("month", getDisplayMonth(calendar) + "");
        CommonController.getInstance().post("http://api.jobapp.example/User/getSignInList", params, this, handler, SignInResp.class);
    }
}
