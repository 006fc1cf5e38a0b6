/*
 * Click handler for one CategorySecondAdapter row; it passes the CategoryItemBean found at its
 * fixed position in the adapter's list to the adapter's listener.
 */
package unnamed;

import android.view.View;

import dy.adapter.CategorySecondAdapter;
import dy.bean.CategoryItemBean;

public class CategorySecondItemClickListener implements View.OnClickListener {
	final CategorySecondAdapter adapter;
	final int position;
	
	public CategorySecondItemClickListener(CategorySecondAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		CategorySecondAdapter.getListener(adapter).eventType((CategoryItemBean) CategorySecondAdapter.getList(adapter).get(position));
	}

}
