/*
 * Calls DzConnectActivity.refresh on the held activity whenever the attached view is clicked. The
 * same refresh also runs after a chat check and after a touch release near the top of the scroll
 * view.
 */
package unnamed;

import android.view.View;

import dy.dz.DzConnectActivity;

public class RefreshClickListener implements View.OnClickListener {

    final DzConnectActivity activity;
    public RefreshClickListener(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DzConnectActivity.refresh(activity);
    }
}
