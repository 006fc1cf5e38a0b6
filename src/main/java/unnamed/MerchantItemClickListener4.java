/*
 * Opens PinJobListActivity for the tapped merchant with its merchant_id. It also forwards the
 * "brand_title" extra from the hosting activity's own intent, so the job list receives the same
 * brand title it was given.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.MerchantListItem;
import dy.job.PinJobListActivity;

class MerchantItemClickListener4 implements View.OnClickListener {
	final PinAllMerchantAdapter adapter;
	final MerchantListItem item;

	MerchantItemClickListener4(PinAllMerchantAdapter myAdapter,
			MerchantListItem resp) {
		adapter = myAdapter;
		item = resp;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PinJobListActivity.class);
		intent.putExtra("merchant_id", item.merchant_id);
		intent.putExtra("brand_title", adapter.activity.getIntent().getStringExtra("brand_title"));
		adapter.activity.startActivity(intent);
		
	}
}
