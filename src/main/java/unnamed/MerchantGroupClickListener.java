/*
 * On click, toggles group k of industry index in the response through toggleGroupItem, passing the
 * TextView given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.SelectMerchantTypeResp;
import dy.dz.DzSelectedMerchantTypeActivity;

public class MerchantGroupClickListener implements android.view.View.OnClickListener {
	final DzSelectedMerchantTypeActivity activity;
	final int index;
	final TextView view;
	final SelectMerchantTypeResp resp;
	final int k;

	public MerchantGroupClickListener(DzSelectedMerchantTypeActivity activity, int index, TextView view,
			SelectMerchantTypeResp resp, int k) {
		this.activity = activity;
		this.index = index;
		this.view = view;
		this.resp = resp;
		this.k = k;
	}

	@Override
	public void onClick(View v) {
		// The indices are resolved only at click time, so index and k must still be valid in resp
		// then.
		DzSelectedMerchantTypeActivity.toggleGroupItem(activity,
				index, view,
				resp.data.get(index).groups.get(k));
	}
}
