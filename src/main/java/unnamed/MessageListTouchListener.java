/*
 * Watches finger lifts on the message list view and scrolls it back to the bottom under set
 * conditions.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzMessageListActivity;

public class MessageListTouchListener implements View.OnTouchListener {
    final DzMessageListActivity activity;

    public MessageListTouchListener(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP: {
                // Triggers only when scrollY fell since the last lift and is below the threshold.
                // For example, a last value of 300, a current value of 120 and a threshold of 200
                // scrolls to the bottom.
                if (view.getScrollY() < DzMessageListActivity.getLastScrollY(activity) && view.getScrollY() < DzMessageListActivity.getScrollThreshold(activity)) {
                    DzMessageListActivity.scrollToBottom(activity);
                }
                DzMessageListActivity.setLastScrollY(activity, view.getScrollY());
                break;
            }
        }
        // Returning false leaves the event to the view's own handling, so normal scrolling still
        // works.
        return false;
    }
}
