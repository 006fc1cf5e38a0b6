/*
 * Stores each message's obj on the activity as the current QueryGoodsResp. When code is 1 and data
 * is non-empty, it shows the goods list and calls loadGoods. Any other code, or null or empty
 * data, hides the list and shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.applyResume.QueryGoodsResp;
import dy.dz.SelectLuckMoneyActivity;

public class SelectLuckMoneyHandler extends Handler
{

	final SelectLuckMoneyActivity activity;

	public SelectLuckMoneyHandler(SelectLuckMoneyActivity selectluckmoneyactivity)
	{
		activity = selectluckmoneyactivity;
		
	}

	public void handleMessage(Message message)
	{
		// The response is saved before it is checked, so it replaces the previous one even when it
		// has no goods; a null obj makes the code check throw NullPointerException.
		SelectLuckMoneyActivity.setGoodsResp(activity, (QueryGoodsResp)message.obj);
		if(SelectLuckMoneyActivity.getGoodsResp(activity).code==1){
			if(SelectLuckMoneyActivity.getGoodsResp(activity).data==null||SelectLuckMoneyActivity.getGoodsResp(activity).data==null||SelectLuckMoneyActivity.getGoodsResp(activity).data.size()<=0){
				SelectLuckMoneyActivity.getGoodsListView(activity).setVisibility(View.GONE);
				SelectLuckMoneyActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}else{
				SelectLuckMoneyActivity.getGoodsListView(activity).setVisibility(View.VISIBLE);
				SelectLuckMoneyActivity.getEmptyView(activity).setVisibility(View.GONE);
				SelectLuckMoneyActivity.loadGoods(activity, SelectLuckMoneyActivity.getGoodsResp(activity));
			}
		}else{
			SelectLuckMoneyActivity.getGoodsListView(activity).setVisibility(View.GONE);
			SelectLuckMoneyActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}
}
