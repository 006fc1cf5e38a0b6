/*
 * Delegates a tap on a whole merchant row to MerchantListActivity.openMerchantDetail with the
 * row's item, leaving how the detail is shown to that activity.
 */
package unnamed;

import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.MerchantListActivity;

class MerchantItemClickListener3 implements View.OnClickListener {
	
	final MerchantListDetailAdapter adapter;
	final MerchantListDetailItem item;
	
	MerchantItemClickListener3(MerchantListDetailAdapter _adapter, MerchantListDetailItem _item) {
		adapter = _adapter;
		item = _item;
	}

	
	@Override
	public void onClick(View v) {
		MerchantListActivity.openMerchantDetail(adapter.activity, item);
		

	}

}
