/*
 * On click, looks up the CategoryBean at the position fixed when this listener was created and
 * hands it to the CategorySelectAdapter's listener; the position must still be in range.
 */
package unnamed;

import android.view.View;

import dy.adapter.CategorySelectAdapter;
import dy.bean.CategoryBean;

public class CategorySelectClickListener implements View.OnClickListener {
	final CategorySelectAdapter adapter;
	final int position;
	
	public CategorySelectClickListener(CategorySelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		CategorySelectAdapter.getListener(adapter).eventType((CategoryBean) CategorySelectAdapter.getList(adapter).get(position));
	}

}
