/*
 * Does nothing on click; it fills the first button slot of the dialog shown when the red pack has
 * expired.
 */
package unnamed;

import android.view.View;

class LuckyNoOpClickListener implements View.OnClickListener {
  
	final LuckyMoneyResultHandler owner;
	LuckyNoOpClickListener(LuckyMoneyResultHandler owner)
	{
		this.owner=owner;
	}			
@Override
public void onClick(View v) {

}
}
