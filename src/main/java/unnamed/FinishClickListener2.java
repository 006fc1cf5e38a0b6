/*
 * Finishes AddRecruitActivityV2 when the bound view is clicked; this listener does nothing else.
 */
package unnamed;

import android.view.View;

import dy.dz.AddRecruitActivityV2;

public class FinishClickListener2 implements View.OnClickListener {

    final AddRecruitActivityV2 activity;

    public FinishClickListener2(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
