/*
 * Starts the grab-lucky-money activity on click, using the fragment's host activity as the
 * intent's context and attaching no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public GrabLuckyMoneyClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(this.fragment.activity,
				GrabLuckyMoneyActivity.class);
		this.fragment.startActivity(intent);

	}
}
