/*
 * Opens ChanceListActivity for one history item and passes the item's id as the lazy_id extra; the
 * adapter's activity is used as the intent context and also starts the new activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.HistoryItem;
import dy.job.ChanceListActivity;

/**
 * 打开机会列表
 * 
 *
 */
class HistoryOpenChanceListener implements View.OnClickListener {
	final HistoryItem item;
	final HistoryItemAdapter adapter;

	HistoryOpenChanceListener(HistoryItemAdapter adapter, HistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ChanceListActivity.class);
		intent.putExtra("lazy_id", item.id);
		adapter.activity.startActivity(intent);
	}

}
