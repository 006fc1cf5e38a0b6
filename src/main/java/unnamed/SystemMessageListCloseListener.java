/*
 * Click listener that closes DzSystemMessageListActivity by calling finish on it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSystemMessageListActivity;

public class SystemMessageListCloseListener implements View.OnClickListener {
    final DzSystemMessageListActivity activity;

    public SystemMessageListCloseListener(DzSystemMessageListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
