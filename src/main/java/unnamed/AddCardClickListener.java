/*
 * Opens the add-card screen from the card chooser when clicked. The chooser does not finish
 * itself, so it stays on the back stack underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.AddCardActivity;
import dy.dz.ChooseCardActivity;

public class AddCardClickListener implements View.OnClickListener {

    final ChooseCardActivity activity;

    public AddCardClickListener(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        activity.startActivity(intent);
    }
}
