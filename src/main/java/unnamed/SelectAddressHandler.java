/*
 * Takes an AllPositionResp from each message's obj. When its data list has at least one entry, the
 * handler shows the content and calls showPositions. A null obj, data or list, or an empty list,
 * shows the empty view and hides the content.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.AllPositionResp;
import dy.dz.SelectAddressActivity;

public class SelectAddressHandler extends Handler
{

	final SelectAddressActivity activity;

	public SelectAddressHandler(SelectAddressActivity selectaddressactivity)
	{
		activity = selectaddressactivity;
		
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		
		// A message whose obj is not an AllPositionResp throws ClassCastException here.
		AllPositionResp resp=(AllPositionResp)message.obj;
		if(resp!=null&&resp.data!=null&&resp.data.list!=null&&resp.data.list.size()>0){
			SelectAddressActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
			SelectAddressActivity.getEmptyView(activity).setVisibility(View.GONE);
			SelectAddressActivity.showPositions(activity, resp);
		}else{
			SelectAddressActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			SelectAddressActivity.getContentLayout(activity).setVisibility(View.GONE);
			SelectAddressActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}
}
