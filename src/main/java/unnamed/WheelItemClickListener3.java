/*
 * Moves a tapped wheel to the tapped item index. Passing true to setCurrentItem animates the move
 * instead of jumping straight to the item.
 */
package unnamed;

import dy.job.ProjectDetailActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public class WheelItemClickListener3 implements OnWheelClickedListener {
	
	final ProjectDetailActivity activity;
	
	public WheelItemClickListener3(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);

	}

}
