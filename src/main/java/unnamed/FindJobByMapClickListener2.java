/*
 * Opens the map-based job search screen from the fragment's host activity on click, without
 * passing any extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.FindJobByMapActivity;

public class FindJobByMapClickListener2 implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public FindJobByMapClickListener2(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(
				this.fragment.activity,
				FindJobByMapActivity.class);
		this.fragment.startActivity(intent2);
	}
}
