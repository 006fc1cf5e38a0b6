/*
 * Click handler that finishes the person detail activity it was built with, closing that screen.
 */
package unnamed;

import android.view.View;

import dy.dz.DzPersonInfoActivity;

public class FinishClickListener5 implements View.OnClickListener {
    final DzPersonInfoActivity activity;

    public FinishClickListener5(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
