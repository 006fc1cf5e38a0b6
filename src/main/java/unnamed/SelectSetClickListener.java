/*
 * Opens the SelectSetActivity screen from the detail popup, then dismisses the popup so it does
 * not stay open behind the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCandidateDetailActivity_2;
import dy.dz.SelectSetActivity;

public class SelectSetClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public SelectSetClickListener(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectSetActivity.class);
        activity.startActivity(intent);
        activity.getPopupWindow().dismiss();
    }

}
