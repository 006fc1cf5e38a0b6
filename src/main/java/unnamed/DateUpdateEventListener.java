/*
 * Copies the date picker's current time string into the given text view each time the wheel picker
 * reports a date change.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.AuthenticationAllActivity;
import dy.view.WheelMainCompany;

public class DateUpdateEventListener implements WheelMainCompany.UpdateDateEvent {
    final AuthenticationAllActivity activity;
    final TextView view;
    public DateUpdateEventListener(AuthenticationAllActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void eventType() {
        view.setText(AuthenticationAllActivity.getDatePicker(activity).getTime());
    }
}
