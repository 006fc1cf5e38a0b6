/*
 * Ends the whole activity with finish() on click, unlike ClosePanelClickListener, which only hides
 * the panel.
 */
package unnamed;

import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class CloseActivityClickListener implements View.OnClickListener {

    final RemarkablePeopleActivity activity;

    public CloseActivityClickListener(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
