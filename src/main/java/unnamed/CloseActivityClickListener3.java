/*
 * Click handler that only finishes the FileexActivity it holds, which returns control to the
 * screen below it in the back stack.
 */
package unnamed;

import android.view.View;

import dy.job.FileexActivity;

public class CloseActivityClickListener3 implements View.OnClickListener {
    final FileexActivity activity;

    public CloseActivityClickListener3(FileexActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
