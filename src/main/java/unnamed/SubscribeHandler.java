/*
 * Stores a SubscribeListResp in the owning SubscribeView and updates that view on the handler's
 * thread. Success 1 with a non-empty list shows the list and calls showJobs. An empty list hides
 * the list and shows the empty view. Other success values only show the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.SubscribeListResp;
import dy.view.SubscribeView;

public class SubscribeHandler extends Handler {
	final SubscribeView subscribeView;
	
	

	public SubscribeHandler(SubscribeView context2) {
		subscribeView = context2 ;
	}

	@Override
	public void handleMessage(Message msg) {
		// The response goes to SubscribeView.a first. Every check below reads through
		// SubscribeView.getResp(subscribeView), not msg.obj.
		SubscribeView.setResp(subscribeView, (SubscribeListResp) msg.obj);
		
		// msg.obj must be a non-null SubscribeListResp for these reads to succeed.
		if (SubscribeView.getResp(subscribeView).success == 1) {
			if (SubscribeView.getResp(subscribeView).list != null && SubscribeView.getResp(subscribeView).list.size() > 0) {
				SubscribeView.getListView(subscribeView).setVisibility(View.VISIBLE);
				SubscribeView.getEmptyView(subscribeView).setVisibility(View.GONE);
				SubscribeView.showJobs(subscribeView, SubscribeView.getResp(subscribeView));
			} else {
				// 空数据处理
				SubscribeView.getListView(subscribeView).setVisibility(View.GONE);
				SubscribeView.getEmptyView(subscribeView).setVisibility(View.VISIBLE);
			}
		}else {
			// Here the list view's visibility is not touched, so it stays as it was.
			SubscribeView.getEmptyView(subscribeView).setVisibility(View.VISIBLE);

		}

	}
}
