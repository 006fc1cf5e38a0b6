/*
 * Runs on the timer's background thread once the refresh delay has passed. It only sends an empty
 * message to the fragment's stop handler, which stops the spinner on its own thread.
 */
package unnamed;

import dy.fragment.FindJobNewFragment;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask{
    final FindJobRefreshListener listener;

    RefreshTimerTask(FindJobRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        FindJobNewFragment.getStopHandler(listener.fragment).sendEmptyMessage(0);
    }
}
