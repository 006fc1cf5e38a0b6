/*
 * Click handler that finishes the whole recommend activity, rather than calling closePersonDetail
 * as RecommendToggleClickListener does.
 */
package unnamed;

import android.view.View;

import dy.dz.DzRecommendActivity;

public class RecommendFinishClickListener implements View.OnClickListener {
    final DzRecommendActivity activity;

    public RecommendFinishClickListener(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
