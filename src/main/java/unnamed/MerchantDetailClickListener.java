/*
 * Opens the merchant detail screen for a merchant row, passing merchant_id and the item's xj value
 * as evaluate_point. MerchantListAdapter3 attaches it to the "more" cell shown when a merchant has
 * more than four jobs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.MerchantDetailActivityNew;

class MerchantDetailClickListener implements View.OnClickListener{

    final MerchantListAdapter3 adapter;
    final MerchantListDetailItem result;

    MerchantDetailClickListener(MerchantListAdapter3 adapter,
                                MerchantListDetailItem result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context,
                MerchantDetailActivityNew.class);
        intent.putExtra("evaluate_point", result.xj);
        intent.putExtra("merchant_id", result.merchant_id);
        adapter.fragment.startActivity(intent);
    }
}
