/*
 * Closes the held phone-code verification activity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCheckPhoneCodeActivity;

public class FinishClickListener3 implements View.OnClickListener {

    final DzCheckPhoneCodeActivity activity;

    public FinishClickListener3(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
