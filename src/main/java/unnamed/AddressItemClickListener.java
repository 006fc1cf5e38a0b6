/*
 * Click handler for one address row that hands the row's item to the adapter's listener.
 */
package unnamed;

import android.view.View;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;

public class AddressItemClickListener implements View.OnClickListener {
	final AddressAdapter adapter;
	final int position;
	
	public AddressItemClickListener(AddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The position is fixed at construction, so the adapter's list must still hold an
		// AddressItemBean at that index when the click arrives.
		AddressAdapter.getListener(adapter).eventType((AddressItemBean) AddressAdapter.getList(adapter).get(position));
	}

}
