/*
 * Closes the system message list screen when its back control is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSystemMessagerListActivity;

public class SystemMessageBackListener implements View.OnClickListener
{
	DzSystemMessagerListActivity activity;

	public SystemMessageBackListener(DzSystemMessagerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
