/*
 * Delivers a SendListResp to the owning SendView on the handler's thread. Only success 1 with a
 * non-empty list shows the list and calls showJobs. A failed or empty response hides the list and
 * shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.SendListResp;
import dy.view.SendView;

public class SendListHandler extends Handler {
	final SendView sendView; 

	public SendListHandler(SendView context) {
		sendView = context ;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a non-null SendListResp, or the cast or the field read fails.
		SendListResp response = (SendListResp) msg.obj;
		if (response.success == 1) {
			if (response.list != null && response.list.size() > 0) {
				// The list is made visible before showJobs receives the data.
				SendView.getListView(sendView).setVisibility(View.VISIBLE);
				SendView.getEmptyView(sendView).setVisibility(View.GONE);
				SendView.showJobs(sendView, response);
			} else {
				// 空数据处理
				SendView.getListView(sendView).setVisibility(View.GONE);
				SendView.getEmptyView(sendView).setVisibility(View.VISIBLE);
			}
		}else {
			SendView.getListView(sendView).setVisibility(View.GONE);
			SendView.getEmptyView(sendView).setVisibility(View.VISIBLE);
		}

	}
}
