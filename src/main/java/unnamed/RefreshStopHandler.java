/*
 * Stops the pull-to-refresh spinner on any message. RefreshTimerTask sends that message so
 * setRefreshing runs on this handler's looper thread instead of the timer thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.fragment.FindJobNewFragment;

public class RefreshStopHandler extends Handler {
    final FindJobNewFragment fragment;
    public RefreshStopHandler(FindJobNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        FindJobNewFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}
