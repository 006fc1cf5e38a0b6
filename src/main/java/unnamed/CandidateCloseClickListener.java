/*
 * Closes the candidate detail screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCandidateDetailActivity_2;

public class CandidateCloseClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public CandidateCloseClickListener(DzCandidateDetailActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
