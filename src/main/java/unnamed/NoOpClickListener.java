package unnamed;

import android.view.View;

import dy.dz.DzConnectActivity;

/**
 * touch as nothing
 */
public class NoOpClickListener implements View.OnClickListener {

    /**
     * A view given this listener becomes clickable. Taps on it then do nothing and do not reach
     * the views beneath it.
     */
    final DzConnectActivity activity;
    public NoOpClickListener(DzConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

    }
}
