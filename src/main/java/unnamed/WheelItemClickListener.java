/*
 * Moves a wheel to the item the user tapped. The true argument asks for an animated move rather
 * than a jump.
 */
package unnamed;

import dy.dz.DzSpecActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public class WheelItemClickListener implements OnWheelClickedListener {
	final DzSpecActivity activity;

	public WheelItemClickListener(DzSpecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}
}
