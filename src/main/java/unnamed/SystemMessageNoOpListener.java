/*
 * Click listener whose onClick does nothing; it holds the system message list activity but never
 * uses it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSystemMessagerListActivity;

public class SystemMessageNoOpListener implements View.OnClickListener{
	DzSystemMessagerListActivity activity;

	public SystemMessageNoOpListener(DzSystemMessagerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		
	}
}
