/*
 * Reloads the visitor screen's data through the activity each time the attached view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzVisitantActivity;

public class VisitantRefreshListener implements View.OnClickListener
{
	DzVisitantActivity activity;

	public VisitantRefreshListener(DzVisitantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DzVisitantActivity.reloadData(activity);
	}
}
