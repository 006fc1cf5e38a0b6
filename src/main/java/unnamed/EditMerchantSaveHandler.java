/*
 * Receives the result of a merchant save request: msg.obj must be a CreatMerchantNewResp, and
 * success 1 closes the editing screen while any other code shows the server message as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.CreatMerchantNewResp;
import dy.dz.EditMerchantActivity;

public class EditMerchantSaveHandler extends Handler
{
	EditMerchantActivity activity;

	public EditMerchantSaveHandler(EditMerchantActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		CreatMerchantNewResp creatMerchantNewResp = (CreatMerchantNewResp) msg.obj;
		if (creatMerchantNewResp.success == 1)
		{
			activity.finish();
		}
		else
		{
			Toast.makeText(activity, creatMerchantNewResp.msg, Toast.LENGTH_SHORT).show();
		}
	}
}
