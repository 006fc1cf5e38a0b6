/*
 * Click handler for one category row: it hands the CategoryItemBean at its captured position in
 * the adapter's list to the adapter's listener.
 */
package unnamed;

import android.view.View;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;

public class CategoryItemClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;
	final int position;
	
	public CategoryItemClickListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		CategoryAdapter.getListener(adapter).eventType((CategoryItemBean) CategoryAdapter.getList(adapter).get(position));
	}

}
