/*
 * Selects or clears, in one tap, every merchant row grouped under a city header. It changes the
 * flags in the merchant list shared through the activity and then asks the list adapter to redraw.
 */
package unnamed;

import android.view.View;

import dy.bean.merchantlist.MerchantsItem;
import dy.dz.RelevanceStoreActivity;

class CityCheckAllListener implements View.OnClickListener {

    final MerchantsItem item;
    final RelevanceMerchantAdapter adapter;

    CityCheckAllListener(RelevanceMerchantAdapter adapter, MerchantsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 选择或取消该城市下商家
        if (item.is_checked == 1) {
            // A checked header clears every row whose city or parentName equals the header's
            // parentName, the header included; e.g. header "A" clears shop rows with city "A" and
            // itself.
            for (int i = 0; i < RelevanceStoreActivity.getMerchantList(adapter.activity).size(); i++) {
                if (item.parentName.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).city) || item.parentName.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).parentName)) {
                    RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).is_checked = 0;
                }
            }
        } else {
            // An unchecked header sets the same rows, so the header's own state decides the
            // direction for the whole group.
            for (int i = 0; i < RelevanceStoreActivity.getMerchantList(adapter.activity).size(); i++) {
                if (item.parentName.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).city) || item.parentName.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).parentName)) {
                    RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).is_checked = 1;
                }
            }
        }
        // Only flags change, so a redraw is enough; without it the rows would keep showing their
        // old state.
        RelevanceStoreActivity.getMerchantAdapter(adapter.activity).notifyDataSetChanged();
    }
}
