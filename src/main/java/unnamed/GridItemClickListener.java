/*
 * Routes a click on one grid item to the adapter's handler for that item's install state, read
 * from adapter.items at click time.
 */
package unnamed;

import android.view.View;

import dy.adapter.GridAdapter;

public class GridItemClickListener implements View.OnClickListener {
	final GridAdapter adapter;
	final int position;
	
	public GridItemClickListener(GridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// dispatch on the item's install state
		switch (adapter.items.get(position).t_install) {
		// States 0 and 4 both take the not-installed path; values outside 0 to 4 are ignored.
		case 0:
		case 4:
			GridAdapter.handleNotInstalled(adapter, adapter.items.get(position));
			break;
		case 1:
			GridAdapter.handleInstalled(adapter, adapter.items.get(position));
			break;
		case 2:
			GridAdapter.handleDownloading(adapter, adapter.items.get(position));
			break;
		case 3:
			GridAdapter.handleDownloaded(adapter, adapter.items.get(position));
			break;
		default:
			break;
		}
	}
}
