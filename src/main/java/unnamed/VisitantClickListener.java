/*
 * Click handler that opens the visitor list for the job when the activity's guest count is
 * positive. Otherwise it opens the lucky-money number selection screen, passing the job title, the
 * job id and a count of 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzVisitantActivity;
import dy.dz.PositionDetailsActivity;
import dy.dz.SelectLuckyMoneyNumberActivity;

public class VisitantClickListener implements View.OnClickListener {


	final PositionDetailsActivity activity;

	public VisitantClickListener(final PositionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The guest count is written by UserInfoHandler from the server response; zero or any
		// negative value takes the second branch.
		if (activity.guest > 0) {
			Intent intent = new Intent(activity, DzVisitantActivity.class);
			intent.putExtra("jobId", activity.jobId);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity,
					SelectLuckyMoneyNumberActivity.class);
			intent.putExtra("title", activity.jobTitle);
			intent.putExtra("jobId", activity.jobId);
			intent.putExtra("count", 1);
			activity.startActivity(intent);
		}
	}

}
