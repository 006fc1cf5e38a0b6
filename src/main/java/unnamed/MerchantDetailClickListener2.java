/*
 * Opens MerchantDetailActivityNew for the tapped merchant, passing its merchant_id as the
 * "merchant_id" string extra; the adapter's activity serves as both the intent context and the
 * launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.MerchantDetailActivityNew;

class MerchantDetailClickListener2 implements View.OnClickListener {

    final MerchantListDetailAdapter adapter;
    final MerchantListDetailItem item;

    MerchantDetailClickListener2(MerchantListDetailAdapter _adapter, MerchantListDetailItem _item) {
        adapter = _adapter;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MerchantDetailActivityNew.class);
        intent.putExtra("merchant_id", item.merchant_id);
        adapter.activity.startActivity(intent);
    }
}
