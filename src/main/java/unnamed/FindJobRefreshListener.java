/*
 * Restarts the job list from page 1 on pull-to-refresh. It also arms a timer whose
 * RefreshTimerTask later stops the spinner through the fragment's stop handler.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import dy.fragment.FindJobNewFragment;

public class FindJobRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final FindJobNewFragment fragment;

    public FindJobRefreshListener(FindJobNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FindJobNewFragment.clearLoadState(fragment);
        if(FindJobNewFragment.getDataList(fragment)!=null){
            FindJobNewFragment.getDataList(fragment).clear();
        }
        FindJobNewFragment.setPageIndex(fragment,1);
        FindJobNewFragment.reloadData(fragment);

        // A cancelled TimerTask cannot be scheduled again, so the old task is cancelled and a new
        // one is created; only the latest pull's timeout stays pending.
        if(FindJobNewFragment.getRefreshTask(fragment)!=null){
            FindJobNewFragment.getRefreshTask(fragment).cancel();
        }
        FindJobNewFragment.setRefreshTask(fragment,new RefreshTimerTask(this));
        // The delay is in milliseconds, so the stop message is sent 15 s after this pull.
        FindJobNewFragment.getRefreshTimer(fragment).schedule(FindJobNewFragment.getRefreshTask(fragment), 15000);
    }
}
