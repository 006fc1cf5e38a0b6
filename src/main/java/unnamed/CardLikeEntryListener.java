/*
 * Click listener that opens ILikePersonActivity from the activity of the PersonCardSwitchListener
 * that created it; installed after a card is liked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ILikePersonActivity;

class CardLikeEntryListener implements View.OnClickListener {
    final PersonCardSwitchListener owner;

    CardLikeEntryListener(PersonCardSwitchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.activity, ILikePersonActivity.class);
        owner.activity.startActivity(i);
    }
}
