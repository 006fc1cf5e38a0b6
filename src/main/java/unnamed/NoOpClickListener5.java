/*
 * Click listener whose onClick does nothing, so a click on the view it is attached to has no
 * effect.
 */
package unnamed;

import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class NoOpClickListener5 implements View.OnClickListener {

    final RemarkablePeopleActivity activity;
    final GetLuckyMoneyResultHandler handler;

    /**
     * Each constructor fills exactly one field and leaves the other null.
     */
    public NoOpClickListener5(RemarkablePeopleActivity activity) {
        this.activity = activity;
        this.handler = null;
    }

    NoOpClickListener5(GetLuckyMoneyResultHandler handler) {
        this.activity = null;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

    }

}
