/*
 * Date-wheel update callback. Whenever the wheel fires its update event, it copies the date
 * picker's current time text into the given TextView, so the shown date follows the wheel as it
 * turns.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.ChangeInfoActivity;
import dy.view.WheelMain;

public class ChangeInfoWheelDateUpdateListener implements WheelMain.UpdateDateEvent {
    final ChangeInfoActivity activity;
    final TextView textView;

    public ChangeInfoWheelDateUpdateListener(ChangeInfoActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void eventType() {
        textView.setText(ChangeInfoActivity.getDatePicker(activity).getTime());
    }
}
