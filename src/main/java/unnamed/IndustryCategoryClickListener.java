/*
 * Handles a tap on a category row by writing industry id, group id and group title into
 * MerchantListActivity and then reapplying the filter.
 */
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
		// A category titled 全部 selects the whole industry: group id becomes "0" and the shown
		// group title falls back to the industry title; the comparison is exact, so any other text
		// takes the else branch.
		if("全部".equals(item.category_title)){
			MerchantListActivity.setGroupId(adapter.activity, "0");
			MerchantListActivity.setGroupTitle(adapter.activity, MerchantListActivity.getIndustryTitle(adapter.activity));
			MerchantListActivity.setIndustryId(adapter.activity, item.industry_id);
			MerchantListActivity.applyFilter(adapter.activity);
		}else{
			MerchantListActivity.setIndustryId(adapter.activity, item.industry_id);
			MerchantListActivity.setGroupId(adapter.activity, item.group_id);
			MerchantListActivity.setGroupTitle(adapter.activity, item.category_title);
			MerchantListActivity.applyFilter(adapter.activity);
		}
	}

}
