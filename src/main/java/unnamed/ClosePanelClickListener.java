/*
 * Hides the activity's panel on click through the static closePanel helper and leaves the activity
 * open, unlike CloseActivityClickListener.
 */
package unnamed;

import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class ClosePanelClickListener implements View.OnClickListener {

    final RemarkablePeopleActivity activity;

    public ClosePanelClickListener(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RemarkablePeopleActivity.closePanel(activity);
    }
}
