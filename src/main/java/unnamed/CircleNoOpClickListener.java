/*
 * Click listener holding the circular number-selection activity, with an empty onClick, so taps on
 * the bound view do nothing.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;

public class CircleNoOpClickListener implements View.OnClickListener {
    final SelectLuckyMoneyNumberCircleActivity activity;

    public CircleNoOpClickListener(SelectLuckyMoneyNumberCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
