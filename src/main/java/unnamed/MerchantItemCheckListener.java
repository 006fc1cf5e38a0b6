/*
 * Handles a tap on one merchant row. It flips that row's check flag in the list shared through the
 * activity and recomputes the flag of the group header. It then opens the merchant edit screen for
 * that merchant and redraws the list. The position captured at bind time indexes the shared list,
 * so it must still point at the same entry when the tap arrives.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.merchantlist.MerchantsItem;
import dy.dz.EditMerchantActivity;
import dy.dz.RelevanceStoreActivity;

class MerchantItemCheckListener implements View.OnClickListener {

    final MerchantsItem item;
    final int position;
    final RelevanceMerchantAdapter adapter;

    MerchantItemCheckListener(RelevanceMerchantAdapter adapter, MerchantsItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 选择或取消某个商家
        if (item.is_checked == 1) {
            // The direction is read from the bound item, while the write goes to the list entry at
            // position.
            RelevanceStoreActivity.getMerchantList(adapter.activity).get(position).is_checked = 0;
        } else {
            RelevanceStoreActivity.getMerchantList(adapter.activity).get(position).is_checked = 1;
        }

        // Starts true and turns false at the first row whose address equals the tapped item's
        // address and whose flag is not 1; rows with an empty address are skipped. E.g. matching
        // rows with flags 1, 0, 1 give false.
        boolean is_checked = true;
        // 检查是否需要选中头
        for (int i = 0; i < RelevanceStoreActivity.getMerchantList(adapter.activity).size(); i++) {
            if (!TextUtils.isEmpty(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).address)) {
                if (item.address.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).address)) {
                    if (RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).is_checked != 1) {
                        is_checked = false;
                        break;
                    }
                }
            }
        }
        // Rows whose parentName equals the tapped item's address receive the result: when it is
        // true the first such row is set and the loop stops, otherwise every such row is cleared.
        for (int i = 0; i < RelevanceStoreActivity.getMerchantList(adapter.activity).size(); i++) {
            if (!TextUtils.isEmpty(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).parentName)) {
                if (item.address.equals(RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).parentName)) {
                    if (is_checked) {
                        RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).is_checked = 1;
                        break;
                    } else {
                        RelevanceStoreActivity.getMerchantList(adapter.activity).get(i).is_checked = 0;
                    }
                }
            }
        }

        // The edit screen opens on each tap, after the flags are updated, with the merchant_id of
        // the entry at position.
        Intent intent = new Intent(adapter.activity, EditMerchantActivity.class);
        intent.putExtra("merchant_id", RelevanceStoreActivity.getMerchantList(adapter.activity).get(position).merchant_id);
        adapter.activity.startActivity(intent);

        // Redraws so the new flags are visible.
        RelevanceStoreActivity.getMerchantAdapter(adapter.activity).notifyDataSetChanged();
    }
}
