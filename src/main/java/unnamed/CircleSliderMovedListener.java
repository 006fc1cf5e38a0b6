/*
 * Turns the circular slider's movement fraction into a count shown on the circular
 * number-selection screen, stepping by 50.
 */
package unnamed;

import com.litesuits.http.log.HttpLog;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;
import dy.view.CircularSlider;

public class CircleSliderMovedListener implements CircularSlider.OnSliderMovedListener {

    final SelectLuckyMoneyNumberCircleActivity activity;

    public CircleSliderMovedListener(SelectLuckyMoneyNumberCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSliderMoved(double w) {
        double x = w * 360;
        HttpLog.i("aab", "x = " + x);
        int y;
        int index;

        // Angles from 0 down to -270 use their magnitude; anything else, such as x = 36, becomes
        // 360 - x = 324.
        if (x <= 0d && x >= -90d) {
            y = (int) (Math.abs(x));
        } else if (x <= -90d && x >= -180d) {
            y = (int) (Math.abs(x));
        } else if (x <= -180d && x >= -270d) {
            y = (int) (Math.abs(x));
        } else {
            y = (int) (360d - x);
        }

        // Every 9 degrees adds one step, starting at 1: y = 90 gives index 11 and the text 550,
        // while y = 0 gives 50.
        index = (y / 9) + 1;
        int _value = index * 50;  //步进为50
        SelectLuckyMoneyNumberCircleActivity.getSliderValueText(activity).setText(_value + "");
    }
}
