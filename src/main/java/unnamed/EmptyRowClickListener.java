/*
 * Swallows clicks on the trailing cell after the nearby jobs; onClick does nothing.
 */
package unnamed;

import android.view.View;

class EmptyRowClickListener implements View.OnClickListener {
    final NearJobAdapter2 adapter;

    EmptyRowClickListener(NearJobAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
