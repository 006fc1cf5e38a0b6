/*
 * Swallows clicks on a nearby-jobs list row; its onClick does nothing.
 */
package unnamed;

import android.view.View;

class EmptyItemClickListener implements View.OnClickListener {
    final NearJobAdapter2 adapter;

    EmptyItemClickListener(NearJobAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
