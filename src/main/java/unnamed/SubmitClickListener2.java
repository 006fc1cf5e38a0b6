/*
 * Click listener that passes each tap to the number-selection activity's static submitRedRules,
 * handing over the stored activity to carry out the submission.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberActivity;

public class SubmitClickListener2 implements View.OnClickListener {
    final SelectLuckyMoneyNumberActivity activity;

    public SubmitClickListener2(SelectLuckyMoneyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectLuckyMoneyNumberActivity.submitRedRules(activity);
    }
}
