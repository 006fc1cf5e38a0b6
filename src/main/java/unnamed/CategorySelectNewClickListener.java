/*
 * Forwards a click to the CategorySelectAdapterNew listener with the CategoryBean that sits at the
 * captured index of that adapter's list; the cast fails if another type is stored there.
 */
package unnamed;

import android.view.View;

import dy.adapter.CategorySelectAdapterNew;
import dy.bean.CategoryBean;

public class CategorySelectNewClickListener implements View.OnClickListener {
	final CategorySelectAdapterNew adapter;
	final int position;
	
	public CategorySelectNewClickListener(CategorySelectAdapterNew adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		CategorySelectAdapterNew.getListener(adapter).eventType((CategoryBean) CategorySelectAdapterNew.getList(adapter).get(position));
	}

}
