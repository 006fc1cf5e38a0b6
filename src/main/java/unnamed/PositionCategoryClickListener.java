/*
 * On click, passes the InviteInterviewListItem at the stored position of the
 * PositionCategoryAdapter's list to that adapter's listener; the cast fails if another type is
 * stored there.
 */
package unnamed;

import android.view.View;

import dy.adapter.PositionCategoryAdapter;
import dy.bean.InviteInterviewListItem;

public class PositionCategoryClickListener implements View.OnClickListener {
	final PositionCategoryAdapter adapter;
	final int position;
	
	public PositionCategoryClickListener(PositionCategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		PositionCategoryAdapter.getListener(adapter).eventType((InviteInterviewListItem) PositionCategoryAdapter.getList(adapter).get(position));
	}

}
