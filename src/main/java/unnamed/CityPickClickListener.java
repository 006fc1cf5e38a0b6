/*
 * Opens the city picker with startActivityForResult and request code 21, so the chosen city comes
 * back to this fragment rather than its activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.CityActivity;

public class CityPickClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public CityPickClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.activity, CityActivity.class);
		this.fragment.startActivityForResult(intent, 21);
	}
}
