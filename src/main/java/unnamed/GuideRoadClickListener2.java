/*
 * Opens the route-guide screen for the job's place. The title, address and coordinates go in as
 * extras, and the big and small photo lists go inside a nested bundle under "bundle".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.job.GuideRoadActivity;
import dy.job.JobDetailActivityNewSecond;

import java.io.Serializable;

public class GuideRoadClickListener2 implements View.OnClickListener {
    final JobDetailActivityNewSecond activity;

    public GuideRoadClickListener2(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The photo lists are cast to Serializable for putSerializable, so the list objects held
        // in the detail must be serializable or the cast fails at run time.
        bundle.putSerializable("big_image", (Serializable) activity.getJobDetail(activity).list.big_photo_list);								// 大图集合
        bundle.putSerializable("small_image", (Serializable) activity.getJobDetail(activity).list.small_photo_list);								// 小图集合
        Intent it4 = new Intent(activity, GuideRoadActivity.class);
        it4.putExtra("title", activity.getJobDetail(activity).list.title);
        it4.putExtra("address", activity.getJobDetail(activity).list.address);
        it4.putExtra("curLat", activity.getJobDetail(activity).list.lat);
        it4.putExtra("curLng", activity.getJobDetail(activity).list.lng);
        it4.putExtra("bundle", bundle);
        activity.startActivity(it4);
    }
}
