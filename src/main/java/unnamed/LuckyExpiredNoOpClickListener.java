/*
 * Does nothing on click; it fills the first button slot of the dialog that says the red pack was
 * already grabbed.
 */
package unnamed;

import android.view.View;

 class LuckyExpiredNoOpClickListener implements View.OnClickListener {

	final LuckyMoneyResultHandler owner;
	LuckyExpiredNoOpClickListener(LuckyMoneyResultHandler owner)
	{
		this.owner=owner;
	}			
@Override
public void onClick(View v) {

}
}
