/*
 * Click handler that calls closePersonDetail on the recommend screen without finishing the
 * activity itself.
 */
package unnamed;

import android.view.View;

import dy.dz.DzRecommendActivity;

public class RecommendToggleClickListener implements View.OnClickListener {
    final DzRecommendActivity activity;

    public RecommendToggleClickListener(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DzRecommendActivity.closePersonDetail(activity);
    }
}
