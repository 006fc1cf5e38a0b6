/*
 * Click listener that passes 2 to the number-selection activity's static setSelectedOption, so its
 * view picks the second of the values 1 to 4 used by the option listeners.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberActivity;

public class OptionTwoClickListener2 implements View.OnClickListener {
    final SelectLuckyMoneyNumberActivity activity;

    public OptionTwoClickListener2(SelectLuckyMoneyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectLuckyMoneyNumberActivity.setSelectedOption(activity, 2);
    }
}
