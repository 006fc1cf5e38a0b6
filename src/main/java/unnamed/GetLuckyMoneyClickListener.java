/*
 * Starts the lucky-money activity on click, building the intent from the fragment's context rather
 * than its activity, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.job.GetLuckyMoneyActivity;

public class GetLuckyMoneyClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public GetLuckyMoneyClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(this.fragment.context,
				GetLuckyMoneyActivity.class);
		this.fragment.startActivity(intent);
	}
}
