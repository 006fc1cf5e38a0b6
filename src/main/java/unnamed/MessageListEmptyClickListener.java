/*
 * Holds the message list activity so it can be registered as a click listener; onClick leaves all
 * state untouched.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMessageListActivity;

public class MessageListEmptyClickListener implements View.OnClickListener {
    final DzMessageListActivity activity;

    public MessageListEmptyClickListener(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
