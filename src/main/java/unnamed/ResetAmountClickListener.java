/*
 * Fills GetCashActivity's amount field with its maximum amount as text and moves the cursor to the
 * end. This is the same clamp that AmountTextWatcher applies on overflow.
 */
package unnamed;

import android.text.Selection;
import android.view.View;

import dy.dz.GetCashActivity;

public class ResetAmountClickListener implements View.OnClickListener {
	
	final GetCashActivity activity;
	
	public ResetAmountClickListener(GetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GetCashActivity.getAmountEdit(this.activity).setText(""
				+ GetCashActivity.getMaxAmount(this.activity));
		Selection.setSelection(GetCashActivity.getAmountEdit(this.activity).getText(),
				GetCashActivity.getAmountEdit(this.activity).getText().length());
	}

}
