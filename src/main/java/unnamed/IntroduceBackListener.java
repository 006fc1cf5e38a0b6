/*
 * Finishes the position introduction editor on click without setting a result, so the edited text
 * is not returned.
 */
package unnamed;

import android.view.View;

import dy.dz.EditPositionIntrduceActivity;

public class IntroduceBackListener implements View.OnClickListener {
    public IntroduceBackListener(EditPositionIntrduceActivity activity) {
        this.activity = activity;
    }

    final EditPositionIntrduceActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
