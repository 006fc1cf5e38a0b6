/*
 * Closes the message screen by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMessageActivity;

public class MessageCloseListener implements View.OnClickListener {
    final DzMessageActivity activity;

    public MessageCloseListener(DzMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
