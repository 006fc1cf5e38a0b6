/*
 * Click listener that opens ILikePersonActivity from the activity of the LikePersonHandler2 that
 * installed it, once a liked-persons reply had a non-empty list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ILikePersonActivity;

class LikePersonEntryListener implements View.OnClickListener {
    final LikePersonHandler2 handler;

    LikePersonEntryListener(LikePersonHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(handler.activity, ILikePersonActivity.class);
        handler.activity.startActivity(i);
    }
}
