/*
 * Handles the cash request reply. On code 1 it opens GetCashSuccessActivity and finishes
 * GetCashActivity, so the form is closed behind it. On any other code it toasts the reply's msg.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.dz.GetCashActivity;
import dy.dz.GetCashSuccessActivity;

public class CashResultHandler extends Handler {
	
	final GetCashActivity activity;
	
	public CashResultHandler(GetCashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JavaBaseBean bean = (JavaBaseBean) msg.obj;
		if (bean.code == 1) {
			Intent intent = new Intent(this.activity,
					GetCashSuccessActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		} else {
			Toast.makeText(this.activity, bean.msg, Toast.LENGTH_SHORT).show();
		}

	}

}
