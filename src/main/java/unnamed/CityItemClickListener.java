/*
 * Stores the tapped city's id and title on the activity and then reloads the merchant list. Both
 * values must be set before refreshMerchantList runs so that the reload sees the new city.
 */
package unnamed;

import android.view.View;

import dy.bean.merchantlist.MerchantListItem;
import dy.dz.RelevanceStoreActivity;

class CityItemClickListener implements View.OnClickListener {

    final MerchantListItem item;
    final CityListAdapter2 adapter;

    CityItemClickListener(CityListAdapter2 adapter, MerchantListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RelevanceStoreActivity.setCityId(adapter.activity, item.city_id);
        RelevanceStoreActivity.setCityName(adapter.activity, item.title);

        RelevanceStoreActivity.refreshMerchantList(adapter.activity);
    }
}
