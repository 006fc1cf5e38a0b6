/*
 * A Runnable that shows a short toast of a string resource, looked up by numeric id, in the
 * holder's activity.
 */
package unnamed;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final ActivityHolder holder;

    ShowToastTask(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity, holder.activity.getResources().getString(2131230890), Toast.LENGTH_SHORT).show();
    }
}
