/*
 * Closes the visitor screen when its back control is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzVisitantActivity;

public class VisitantBackListener implements View.OnClickListener
{
	DzVisitantActivity activity;

	public VisitantBackListener(DzVisitantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
