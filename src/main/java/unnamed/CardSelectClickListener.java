/*
 * Returns the tapped row's index in the "position" extra and closes the chooser. Result code 0 is
 * the value of Activity.RESULT_CANCELED, not RESULT_OK.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

class CardSelectClickListener
        implements View.OnClickListener {
    final CardListAdapter adapter;
    final int position;

    CardSelectClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("position", this.position);
        this.adapter.activity.setResult(0, intent);
        this.adapter.activity.finish();
    }
}
