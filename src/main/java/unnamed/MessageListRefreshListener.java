/*
 * Click listener that scrolls the message list activity to the bottom through its static
 * scrollToBottom helper.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMessageListActivity;

public class MessageListRefreshListener implements View.OnClickListener {
    final DzMessageListActivity activity;

    public MessageListRefreshListener(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DzMessageListActivity.scrollToBottom(activity);
    }
}
