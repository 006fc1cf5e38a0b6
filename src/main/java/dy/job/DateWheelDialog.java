/*
 * Builds the year and month wheel dialog with its title, ranges and starting values. It exposes
 * the wheels, their value labels and the three buttons, so each caller wires its own listeners and
 * shows the dialog.
 */
package dy.job;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/** The year/month wheel dialog the resume detail screens pick their dates in; each screen attaches its own listeners. */
class DateWheelDialog {

    final Dialog dialog;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final TextView yearText;
    final TextView monthText;
    final View confirm;
    final View cancel;
    final View close;

    DateWheelDialog(Context context, String title, int minYear, int maxYear, int year, int month) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_resume_date);
        ((TextView) dialog.findViewById(R.id.date_title)).setText(title);
        yearWheel = (WheelView) dialog.findViewById(R.id.year_wheel);
        monthWheel = (WheelView) dialog.findViewById(R.id.month_wheel);
        yearText = (TextView) dialog.findViewById(R.id.year_text);
        monthText = (TextView) dialog.findViewById(R.id.month_text);
        confirm = dialog.findViewById(R.id.date_confirm);
        cancel = dialog.findViewById(R.id.date_cancel);
        close = dialog.findViewById(R.id.date_close);
        yearWheel.setViewAdapter(new NumericWheelAdapter(context, minYear, maxYear));
        monthWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 12));
        // The year is capped at maxYear, turned into a wheel index and floored at 0. With minYear
        // 1960, year 2008 gives item 48, and a year below minYear gives item 0.
        yearWheel.setCurrentItem(Math.max(0, Math.min(maxYear, year) - minYear));
        // Months are 1-based while wheel items start at 0, so month 9 is item 8.
        monthWheel.setCurrentItem(month - 1);
        // The labels start out matching the wheels by undoing the same offsets.
        yearText.setText(yearWheel.getCurrentItem() + minYear + "");
        monthText.setText(monthWheel.getCurrentItem() + 1 + "");
    }
}
