package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.CreatMerchantResp;
import dy.dz.DzSelectedMerchantTypeActivity;

public class CreateMerchantHandler extends Handler {
	final DzSelectedMerchantTypeActivity activity;

	public CreateMerchantHandler(DzSelectedMerchantTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj is read without a null check, so the request must always deliver a response
		// object.
		CreatMerchantResp r = (CreatMerchantResp) msg.obj;

		// Only code 1 records the title and closes the screen. Any other code shows r.error with
		// duration 0, which is LENGTH_SHORT.
		if (r.code == 1) {
			DzSelectedMerchantTypeActivity.getMerchantMap(activity).put("merchantTitle",
					activity.getIntent().getStringExtra("title"));
			activity.finish();
		} else {
			Toast.makeText(activity, r.error, 0)
					.show();
		}
	}
}
