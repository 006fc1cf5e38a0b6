/*
 * Click listener that hands each tap to the circular number-selection activity's static
 * confirmSelection, passing the stored activity so that class carries out the confirmation.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;

public class CircleConfirmClickListener implements View.OnClickListener {
    final SelectLuckyMoneyNumberCircleActivity activity;

    public CircleConfirmClickListener(SelectLuckyMoneyNumberCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectLuckyMoneyNumberCircleActivity.confirmSelection(activity);
    }
}
