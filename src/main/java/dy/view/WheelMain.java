package dy.view;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import dy.job.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * A date picker made of the year, month and day wheels in the given view (ids year, month, day).
 * Years run from 1940 (or the start year given); the day wheel follows the picked month's length. Every turn of a wheel
 * tells the listener, which reads the date back with getTime().
 */
public class WheelMain {

    public interface UpdateDateEvent {
        void eventType();
    }

    static final int START_YEAR = 1940;
    static final int END_YEAR = 2100;

    private final int startYear;
    private final Context context;
    private final UpdateDateEvent event;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    public WheelMain(View view, UpdateDateEvent event, Context context) {
        this(view, event, context, START_YEAR);
    }

    /** Years from startYear on. */
    protected WheelMain(View view, UpdateDateEvent event, Context context, int startYear) {
        this.startYear = startYear;
        this.context = context;
        this.event = event;
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
    }

    /** Arguments are wheel positions: year minus the start year, month minus one, day minus one. */
    public void initDateTimePicker(int yearIndex, int monthIndex, int dayIndex) {
        year.setViewAdapter(new NumericWheelAdapter(context, startYear, END_YEAR));
        year.setCurrentItem(yearIndex);
        month.setViewAdapter(new NumericWheelAdapter(context, 1, 12));
        month.setCurrentItem(monthIndex);
        day.setViewAdapter(new NumericWheelAdapter(context, 1, daysInMonth()));
        day.setCurrentItem(Math.min(dayIndex, daysInMonth() - 1));
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int days = daysInMonth();
                int picked = Math.min(day.getCurrentItem(), days - 1);
                day.setViewAdapter(new NumericWheelAdapter(WheelMain.this.context, 1, days));
                day.setCurrentItem(picked);
                changed();
            }
        };
        year.addChangingListener(monthChanged);
        month.addChangingListener(monthChanged);
        day.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                changed();
            }
        });
    }

    private void changed() {
        if (event != null) {
            event.eventType();
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The picked date as yyyy-MM-dd. */
    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d", startYear + year.getCurrentItem(),
                month.getCurrentItem() + 1, day.getCurrentItem() + 1);
    }

    /** Full years from the picked date (a birthday) to today, as text (kept as the field's tag). */
    public String getAge() {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - (startYear + year.getCurrentItem());
        int monthNow = now.get(Calendar.MONTH);
        if (monthNow < month.getCurrentItem()
                || monthNow == month.getCurrentItem() && now.get(Calendar.DAY_OF_MONTH) < day.getCurrentItem() + 1) {
            age--;
        }
        return String.valueOf(age);
    }
}
