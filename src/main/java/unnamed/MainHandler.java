/*
 * Clears the static refreshing flag on the main activity class for every message it receives,
 * whatever the message contains.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.dz.DzMainActivity;

public class MainHandler extends Handler {
    final DzMainActivity activity;

    public MainHandler(DzMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DzMainActivity.setRefreshing(false);
    }
}
