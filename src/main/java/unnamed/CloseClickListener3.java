/*
 * Click listener that closes the ILikePersonActivity page through its static closePage call,
 * whichever view was tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.ILikePersonActivity;

/**
 * 点击关闭
 */
public class CloseClickListener3
        implements View.OnClickListener {

    final ILikePersonActivity activity;

    public CloseClickListener3(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ILikePersonActivity.closePage(this.activity);
    }
}
