/*
 * Closes SelectPersonActivity by finishing it when the attached view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectPersonActivity;

public class SelectPersonCloseListener implements View.OnClickListener {
    final SelectPersonActivity activity;

    public SelectPersonCloseListener(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
