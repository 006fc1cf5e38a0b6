/*
 * Click handler that opens AddCardActivity and finishes the no-card screen, so going back from the
 * add screen does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.AddCardActivity;
import dy.dz.NoCardActivity;

public class NoCardAddListener implements View.OnClickListener {
    final NoCardActivity activity;

    public NoCardAddListener(NoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
