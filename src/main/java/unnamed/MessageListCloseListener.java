/*
 * Click listener that finishes the message list activity, closing that screen and returning to the
 * one below it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMessageListActivity;

public class MessageListCloseListener implements View.OnClickListener {
    final DzMessageListActivity activity;

    public MessageListCloseListener(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
