/*
 * Reloads the system message list data through the activity whenever the attached view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSystemMessagerListActivity;

public class SystemMessageReloadListener implements View.OnClickListener
{
	DzSystemMessagerListActivity activity;

	public SystemMessageReloadListener(DzSystemMessagerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DzSystemMessagerListActivity.reloadData(activity);
	}
}
