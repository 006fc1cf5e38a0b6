/*
 * Click handler that asks NewBindingActivity to send a verification code; it keeps no state of its
 * own.
 */
package unnamed;

import android.view.View;

import dy.dz.NewBindingActivity;

public class BindingSendCodeListener implements View.OnClickListener {
    final NewBindingActivity activity;

    public BindingSendCodeListener(NewBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewBindingActivity.sendCode(activity);
    }
}
