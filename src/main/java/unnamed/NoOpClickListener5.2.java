package unnamed;

import android.view.View;

/**
 * Click listener for the expired pack dialog. A click has no effect.
 */
class NoOpClickListener5 implements View.OnClickListener {
    final GetLuckyMoneyResultHandler handler;

    NoOpClickListener5(GetLuckyMoneyResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

    }
};
