/*
 * Opens ChooseCardActivity with the current card list response and the selected position as
 * extras. The choice comes back to GetCashActivity with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChooseCardActivity;
import dy.dz.GetCashActivity;

/**
 * 选择银行卡
 * 
 * 
 */
public class ChooseCardClickListener implements View.OnClickListener {
	
	final GetCashActivity activity;
	
	public ChooseCardClickListener(GetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ChooseCardActivity.class);
		intent.putExtra("bank_list_resp", GetCashActivity.getCardListResp(this.activity));
		intent.putExtra("position", GetCashActivity.getCardPosition(this.activity));
		this.activity.startActivityForResult(intent, 0);
	}

}
