package unnamed;

import android.view.View;

import dy.bean.MerchantPositionListDetailItem;
import dy.job.MerchantListActivity;

class IndustryCategoryClickListener implements View.OnClickListener {

	final IndustryCategoryAdapter adapter;
	final MerchantPositionListDetailItem item;

	IndustryCategoryClickListener(IndustryCategoryAdapter _adapter, MerchantPositionListDetailItem _item) {
		adapter = _adapter;
		item = _item;
	}

	@Override
	public void onClick(View v) {
		// The "全部" entry is matched by its title text. It sends group "0" and a title taken from
		// the activity; other entries send their own group_id and title.
		if("全部".equals(item.category_title)){
			MerchantListActivity.f(adapter.activity, "0");
			MerchantListActivity.g(adapter.activity, MerchantListActivity.D(adapter.activity));
			MerchantListActivity.h(adapter.activity, item.industry_id);
			MerchantListActivity.B(adapter.activity);
		}else{
			MerchantListActivity.h(adapter.activity, item.industry_id);
			MerchantListActivity.f(adapter.activity, item.group_id);
			MerchantListActivity.g(adapter.activity, item.category_title);
			MerchantListActivity.B(adapter.activity);
		}
	}

}
