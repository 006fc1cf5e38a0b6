/*
 * Closes the detail screen's popup window when the bound view is clicked and leaves the activity
 * itself open.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCandidateDetailActivity_2;

public class DismissClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public DismissClickListener(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPopupWindow().dismiss();
    }
}
