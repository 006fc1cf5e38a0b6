/*
 * Closes the held DzConnectActivity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzConnectActivity;

/** 返回按钮 */
public class BackClickListener3 implements View.OnClickListener {

    final DzConnectActivity activity;
    public BackClickListener3(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
