/*
 * Click handler whose onClick does nothing. Attached to a view, it makes that view clickable while
 * taking no action.
 */
package unnamed;

import android.view.View;

import dy.dz.DzRecommendActivity;

public class RecommendNoOpClickListener implements View.OnClickListener {
    final DzRecommendActivity activity;

    public RecommendNoOpClickListener(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /* no-op */
    }

}
