/*
 * A Runnable that shows a short toast of a string resource, by numeric id, in the holder's
 * activity; run it on a Looper thread.
 */
package unnamed;

import android.widget.Toast;

class ShowToastTaskCopy implements Runnable {
    final ActivityHolder holder;

    ShowToastTaskCopy(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity, holder.activity.getResources().getString(2131230890), Toast.LENGTH_SHORT).show();
    }
}
