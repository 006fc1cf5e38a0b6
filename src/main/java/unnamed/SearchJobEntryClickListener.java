/*
 * Another entry point to job search. It builds the same two city extras as
 * SearchJobClickListener2, from the fragment's current city at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.SearchJobActivity;

public class SearchJobEntryClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public SearchJobEntryClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		Intent searchIntent = new Intent(this.fragment.activity,
				SearchJobActivity.class);
		searchIntent.putExtra("city_name", FindJobNewFragment.getCityName(this.fragment));
		searchIntent.putExtra("city_id", FindJobNewFragment.getCityId(this.fragment));
		this.fragment.startActivity(searchIntent);
	}
}
