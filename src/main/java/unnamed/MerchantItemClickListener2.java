/*
 * Row click handler from MerchantListAdapter2: opens EditMerchantActivity for the clicked merchant
 * and passes its merchant_id as the "merchant_id" extra. The adapter attaches it only to rows
 * whose merchant_id was not null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.MyInfoMerchant;
import dy.dz.EditMerchantActivity;

class MerchantItemClickListener2 implements View.OnClickListener {
	final MerchantListAdapter2 adapter;
	final MyInfoMerchant merchant;

	MerchantItemClickListener2(final MerchantListAdapter2 pAdapter,
			final MyInfoMerchant pMerchant) {
		this.adapter = pAdapter;
		this.merchant = pMerchant;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity,
				EditMerchantActivity.class);
		intent.putExtra("merchant_id", this.merchant.merchant_id);
		this.adapter.activity.startActivity(intent);
	}

}
