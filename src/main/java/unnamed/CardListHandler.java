/*
 * Stores the card list response on GetCashActivity. On code 1 it shows the selected card; on any
 * other code it shows the response's msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.MyCardListResp;
import dy.dz.GetCashActivity;

public class CardListHandler extends Handler {
	
	final GetCashActivity activity;
	
	public CardListHandler(GetCashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		GetCashActivity.setCardListResp(this.activity, (MyCardListResp) msg.obj);
		if (GetCashActivity.getCardListResp(this.activity).code == 1) {
			// The list needs at least cardPosition + 1 entries before showSelectedCard runs. For
			// example, position 2 needs size 3.
			if (GetCashActivity.getCardListResp(this.activity).data != null && GetCashActivity.getCardListResp(this.activity).data.size() >= GetCashActivity.getCardPosition(this.activity) + 1) {
				GetCashActivity.showSelectedCard(this.activity);
			}
		} else {
			Toast.makeText(this.activity, GetCashActivity.getCardListResp(this.activity).msg, Toast.LENGTH_SHORT).show();
		}

	}

}
