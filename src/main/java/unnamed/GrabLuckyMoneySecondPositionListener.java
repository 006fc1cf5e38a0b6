/*
 * Click listener that opens the position chooser for the second intended position, passing the
 * activity's second-position index as "index_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.MorePositionAcitvity;
import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneySecondPositionListener implements View.OnClickListener {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneySecondPositionListener(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;

    }

    /**
     * 选择意向职位
     *
      */
    @Override
    public void onClick(View v) {
        Intent moreJobintent = new Intent(activity, MorePositionAcitvity.class);
        moreJobintent.putExtra("index_id", GrabLuckyMoneyActivity.getSecondPositionIndex(activity));
        // Request code 1 separates this result from the first-position chooser, which uses request
        // code 0.
        activity.startActivityForResult(moreJobintent, 1);

    }

}
