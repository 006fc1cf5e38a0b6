/*
 * Handles a click on one industry entry: it stores that entry's id and title on the adapter's
 * activity, then asks that activity to refresh its merchant list.
 */
package unnamed;

import android.view.View;

import dy.bean.DzIndustryItem;
import dy.dz.RelevanceStoreActivity;

class IndustryItemClickListener implements View.OnClickListener {

    final DzIndustryItem item;
    final IndustryListAdapter2 adapter;

    IndustryItemClickListener(IndustryListAdapter2 adapter, DzIndustryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RelevanceStoreActivity.setIndustryId(adapter.activity, item.industry_id);
        RelevanceStoreActivity.setIndustryName(adapter.activity, item.title);

        // This call runs only after both setters above have run.
        RelevanceStoreActivity.refreshMerchantList(adapter.activity);
    }
}
