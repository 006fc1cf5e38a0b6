/*
 * Takes the message-detail reply, stores it on the detail activity and chooses between the list
 * and the empty view. Only success code 1 with a non-empty list shows and binds the list. A
 * failure code, a null list or an empty list hides the list and shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MessageDetailListResp;
import dy.dz.DzLuckyMoneyMessageDetailActivity;

public class MessageDetailHandler extends Handler {
	
	final DzLuckyMoneyMessageDetailActivity activity;
	
	public MessageDetailHandler(DzLuckyMoneyMessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The reply is stored first because the checks below read it back from the activity.
		DzLuckyMoneyMessageDetailActivity.setMessageDetail(activity, (MessageDetailListResp) msg.obj);
		if (DzLuckyMoneyMessageDetailActivity.getMessageDetail(activity).success == 1) {
			if (DzLuckyMoneyMessageDetailActivity.getMessageDetail(activity).list != null
					&& DzLuckyMoneyMessageDetailActivity.getMessageDetail(activity).list.size() > 0) {
				DzLuckyMoneyMessageDetailActivity.getListView(activity).setVisibility(View.VISIBLE);
				DzLuckyMoneyMessageDetailActivity.bindMessageDetailList(activity,
						DzLuckyMoneyMessageDetailActivity.getMessageDetail(activity));
			} else {
				// Code 1 with a null or zero-size list ends here, with the same result as a
				// failure code.
				DzLuckyMoneyMessageDetailActivity.getListView(activity).setVisibility(View.GONE);
				DzLuckyMoneyMessageDetailActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}
		} else {
			DzLuckyMoneyMessageDetailActivity.getListView(activity).setVisibility(View.GONE);
			DzLuckyMoneyMessageDetailActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}

}
