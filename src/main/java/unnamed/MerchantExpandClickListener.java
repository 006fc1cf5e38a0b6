/*
 * On the first click, reveals the hidden group cells of one industry row. Later clicks toggle the
 * group at index 11 of that row.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import dy.bean.SelectMerchantTypeResp;
import dy.dz.DzSelectedMerchantTypeActivity;

public class MerchantExpandClickListener implements	View.OnClickListener {
	final DzSelectedMerchantTypeActivity activity;
	final TextView view;
	final SelectMerchantTypeResp resp;
	final int position;

	public MerchantExpandClickListener(DzSelectedMerchantTypeActivity activity, TextView view,
			SelectMerchantTypeResp resp, int position) {
		this.activity = activity;
		this.view = view;
		this.resp = resp;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Empty text marks the collapsed state. Filling it below sends the next click to the
		// toggle branch.
		if (TextUtils.isEmpty(this.view.getText())) {
			for (int i = 0; i < this.resp.data.get(this.position).groups
					.size(); ++i) {
				DzSelectedMerchantTypeActivity.getGroupLayout(activity)
						.findViewWithTag(this.position + "-" + i)
						.setVisibility(View.VISIBLE);
				// Besides each "position-i" cell, a "position~i" view is shown for i = 12, 16, 20
				// and so on. For example, row 2 with 14 groups shows "2-0" to "2-13" and "2~12".
				if ((i % 4 != 0) || (i / 4 < 3))
					continue;
				Log.i("aab", "i + ~ + k = " + this.position + "~" + i);

				DzSelectedMerchantTypeActivity.getGroupLayout(activity)
						.findViewWithTag(this.position + "~" + i)
						.setVisibility(View.VISIBLE);
			}

			// The row must hold at least 12 groups, because group 11 is read in both branches.
			this.view.setText(this.resp.data.get(this.position).groups
					.get(11).title);
			this.view.setBackgroundResource(R.color.store_item_bg);
		} else {
			DzSelectedMerchantTypeActivity.toggleGroupItem(activity,
					this.position, this.view,
					this.resp.data.get(this.position).groups
							.get(11));
		}
	}

}
