/*
 * On a successful response, URL-encodes the returned data string, stores it in the activity and
 * has the activity process it; a failed response is ignored without any message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.InputPersonalInfoActivity;
import dy.util.Utility;

public class InputPersonalInfoHandler extends Handler {

	final InputPersonalInfoActivity activity;

	public InputPersonalInfoHandler(InputPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean resp = (BaseBean) msg.obj;
		if (resp.success == 1) {
			InputPersonalInfoActivity.setEncodedData(activity, Utility.toURLEncoded(resp.data));
			InputPersonalInfoActivity.processEncodedData(activity);
		}

	}

}
