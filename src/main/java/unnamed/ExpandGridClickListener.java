/*
 * Reports a click on one position item to the adapter's listener, if one is set, with the parsed
 * industry id, the title and the position id.
 */
package unnamed;

import android.view.View;

import dy.adapter.ExpandGridAdapter;
import dy.bean.PositionListItem;

public class ExpandGridClickListener implements View.OnClickListener {
	final ExpandGridAdapter adapter;
	final PositionListItem item;
	
	public ExpandGridClickListener(ExpandGridAdapter adapter, PositionListItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (ExpandGridAdapter.getListener(adapter) != null) { //传递选中字符串
			// Integer.parseInt throws NumberFormatException when industry_id is not a decimal
			// integer.
			ExpandGridAdapter.getListener(adapter).OnAdapterClick(Integer.parseInt(item.industry_id),
					item.title, item.position_id);
		}
	}

}
