/*
 * Click listener with an empty onClick; the stored GetLuckyMoneyResultHandler owner is not read.
 */
package unnamed;

import android.view.View;

class NoOpClickListener6 implements View.OnClickListener {

	final GetLuckyMoneyResultHandler owner;
	
	NoOpClickListener6(GetLuckyMoneyResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
	
}
