/*
 * Click listener that ends ILikePersonActivity with finish() directly, rather than through the
 * closePage call other listeners use.
 */
package unnamed;

import android.view.View;

import dy.dz.ILikePersonActivity;

public class FinishActivityListener
        implements View.OnClickListener {
    final ILikePersonActivity activity;

    public FinishActivityListener(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
