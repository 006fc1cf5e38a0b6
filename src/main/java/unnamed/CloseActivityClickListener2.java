/*
 * Click listener that finishes the stored lucky-money number-selection activity when the bound
 * view is tapped, closing that screen.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberActivity;

public class CloseActivityClickListener2 implements View.OnClickListener {
    final SelectLuckyMoneyNumberActivity activity;

    public CloseActivityClickListener2(SelectLuckyMoneyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
