/*
 * Opens the route guide for the job's location. It passes the title, address and coordinates as
 * extras and puts both photo lists in a nested Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.job.GuideRoadActivity;
import dy.job.JobDetailActivityNewFrist;

import java.io.Serializable;

public class GuideRoadClickListener implements View.OnClickListener{
	private final JobDetailActivityNewFrist activity;

	public GuideRoadClickListener(JobDetailActivityNewFrist activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The casts throw ClassCastException if a list's runtime type doesn't implement
		// Serializable. A null list passes through the cast unchanged.
		bundle.putSerializable("big_image", (Serializable)activity.jobDetailResp.list.big_photo_list);
		bundle.putSerializable("small_image", (Serializable)activity.jobDetailResp.list.small_photo_list);
		Intent intent = new Intent(activity, GuideRoadActivity.class);
		intent.putExtra("title",activity.jobDetailResp.list.title);
		intent.putExtra("address",activity.jobDetailResp.list.address);
		intent.putExtra("curLat", activity.jobDetailResp.list.lat);
		intent.putExtra("curLng", activity.jobDetailResp.list.lng);
		// The photo lists travel inside this nested Bundle under the key "bundle", not among the
		// intent's top-level extras.
		intent.putExtra("bundle",bundle);
		activity.startActivity(intent);
	}
}
