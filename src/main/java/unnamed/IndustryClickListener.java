/*
 * Handles a tap on an industry row: it records the industry title, highlights the tapped row, and
 * replaces the category list with a new IndustryCategoryAdapter over that industry's categories.
 * No filter is applied here; that waits for a category tap.
 */
package unnamed;

import android.view.View;

import dy.bean.MerchantPositionListItem;
import dy.job.MerchantListActivity;

class IndustryClickListener implements View.OnClickListener {
	
	final IndustryAdapter adapter;
	final MerchantPositionListItem item;
	final int position;
	
	IndustryClickListener(IndustryAdapter _adapter, MerchantPositionListItem _item, int _position) {
		adapter = _adapter;
		item = _item;
		position = _position;
	}

	@Override
	public void onClick(View v) {
		MerchantListActivity.setIndustryTitle(adapter.activity, item.industry_title);
    	MerchantListActivity.getIndustryAdapter(adapter.activity).setSelectedPosition(position);
    	MerchantListActivity.getIndustryAdapter(adapter.activity).notifyDataSetChanged();
    	// position indexes getIndustryResp(...).list, so the industry adapter must list the
    	// response entries in the same order.
    	MerchantListActivity.setCategories(adapter.activity,MerchantListActivity.getIndustryResp(adapter.activity).list.get(position).list);
		MerchantListActivity.setCategoryAdapter(adapter.activity, new IndustryCategoryAdapter(adapter.activity, adapter.activity, R.layout.item_job_list_city_district, MerchantListActivity.getCategories(adapter.activity)));
		MerchantListActivity.getCategoryList(adapter.activity).setAdapter(MerchantListActivity.getCategoryAdapter(adapter.activity));
	}

}
