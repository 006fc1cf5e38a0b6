/*
 * On click, toggles group k of the industry at position in the response through
 * DzSelectedMerchantTypeActivity.toggleGroupItem, with the TextView supplied at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.SelectMerchantTypeResp;
import dy.dz.DzSelectedMerchantTypeActivity;

public class MerchantGroupSelectListener implements android.view.View.OnClickListener {
	final DzSelectedMerchantTypeActivity activity;
	final int position;
	final TextView view;
	final SelectMerchantTypeResp resp;
	final int k;

	public MerchantGroupSelectListener(DzSelectedMerchantTypeActivity activity, int position, TextView view,
			SelectMerchantTypeResp resp, int k) {
		this.activity = activity;
		this.position = position;
		this.view = view;
		this.resp = resp;
		this.k = k;
	}

	@Override
	public void onClick(View v) {
		// The lookup happens on each click, so position and k must still index resp.data and its
		// groups at that moment.
		DzSelectedMerchantTypeActivity.toggleGroupItem(activity,
				this.position, this.view,
				this.resp.data.get(this.position).groups
						.get(this.k));
	}
 }
