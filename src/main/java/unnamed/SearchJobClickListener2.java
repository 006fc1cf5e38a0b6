/*
 * Opens job search seeded with the fragment's current city name and id. Both are read at click
 * time, so a city changed after setup is still used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.SearchJobActivity;

public class SearchJobClickListener2 implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public SearchJobClickListener2(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent1 = new Intent(
				this.fragment.activity,
				SearchJobActivity.class);
		intent1.putExtra("city_name",
				FindJobNewFragment.getCityName(this.fragment));
		intent1.putExtra("city_id",
				FindJobNewFragment.getCityId(this.fragment));
		this.fragment.startActivity(intent1);
	}
}
