/*
 * Receives the history response, stores it in the activity, then picks which container to show.
 * Only a successful response with a non-empty list fills the list and shows it. A failure, a null
 * list or an empty list all show the empty container instead, with no toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.HistoryResp;
import dy.job.HistoryActivity;

public class HistoryHandler extends Handler {

	final HistoryActivity activity;

	public HistoryHandler(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The response is stored before the checks so that the activity's showHistoryList reads
		// this response.
		HistoryActivity.setHistoryResp(activity, (HistoryResp) msg.obj);
		if (HistoryActivity.getHistoryResp(activity).success == 1) {
			if (HistoryActivity.getHistoryResp(activity).list != null && HistoryActivity.getHistoryResp(activity).list.size() > 0) {
				HistoryActivity.showHistoryList(activity);
				HistoryActivity.getListContainer(activity).setVisibility(View.VISIBLE);
				HistoryActivity.getEmptyContainer(activity).setVisibility(View.GONE);
			} else {
				HistoryActivity.getEmptyContainer(activity).setVisibility(View.VISIBLE);
				HistoryActivity.getListContainer(activity).setVisibility(View.GONE);
			}
		} else {
			HistoryActivity.getEmptyContainer(activity).setVisibility(View.VISIBLE);
			HistoryActivity.getListContainer(activity).setVisibility(View.GONE);
		}
	}
}
