/*
 * Click handler that delegates to refresh on the FileexActivity it was built with; the click does
 * nothing else.
 */
package unnamed;

import android.view.View;

import dy.job.FileexActivity;

public class RefreshClickListener2 implements View.OnClickListener {
    final FileexActivity activity;

    public RefreshClickListener2(FileexActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refresh();
    }
}
