/*
 * Click listener that opens the position chooser for the first intended position, passing the
 * activity's current first-position index as the "index_id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.MorePositionAcitvity;
import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyFirstPositionListener implements View.OnClickListener {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyFirstPositionListener(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;
    }

    /**
     * 选择意向职位
     *
     */
    @Override
    public void onClick(View v) {
        Intent moreJobintent = new Intent(activity, MorePositionAcitvity.class);
        moreJobintent.putExtra("index_id", GrabLuckyMoneyActivity.getFirstPositionIndex(activity));
        // Request code 0 tags this result as the first position; the second-position listener uses
        // 1, so the two results arrive with distinct codes.
        activity.startActivityForResult(moreJobintent, 0);

    }

}
