/*
 * Click listener that closes DzSystemMessageActivity by calling finish on it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSystemMessageActivity;

public class SystemMessageCloseListener implements View.OnClickListener {
    final DzSystemMessageActivity activity;

    public SystemMessageCloseListener(DzSystemMessageActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
