/*
 * Closes the card chooser when clicked; this listener sets no result first.
 */
package unnamed;

import android.view.View;

import dy.dz.ChooseCardActivity;

public class ChooseCardBackClickListener implements View.OnClickListener {
    final ChooseCardActivity activity;

    public ChooseCardBackClickListener(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
