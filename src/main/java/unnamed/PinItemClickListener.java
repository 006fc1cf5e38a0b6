/*
 * Opens PinDetailActivity for the tapped fair, passing fair_id, title and brand_count as extras;
 * PinDetailHandler later reads brand_count back to show the merchant count.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.PinItem;
import dy.job.PinDetailActivity;

class PinItemClickListener implements View.OnClickListener {
	final PinAdapter adapter;
	final PinItem item;

	PinItemClickListener(PinAdapter pinAdapter, PinItem resp) {
		adapter = pinAdapter;
		item = resp;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PinDetailActivity.class);
		intent.putExtra("fair_id", item.fair_id);
		intent.putExtra("title", item.title);
		intent.putExtra("brand_count", item.brand_count);
		adapter.activity.startActivity(intent);
	}
}
