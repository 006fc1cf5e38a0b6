/*
 * Click listener for the circular number-selection screen whose onClick body is empty, so a tap on
 * its view has no effect.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;

public class CircleEmptyClickListener implements View.OnClickListener {
    final SelectLuckyMoneyNumberCircleActivity activity;

    public CircleEmptyClickListener(SelectLuckyMoneyNumberCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
