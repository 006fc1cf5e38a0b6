/*
 * Grows a view's height linearly from zero toward startHeight over the animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import dy.dz.DzSelectPositionActivity;

//扩大动画
public class ExpandAnimation extends Animation {
	final DzSelectPositionActivity.OnItemClick click;
	final View view;
	final int startHeight;

	public ExpandAnimation(DzSelectPositionActivity.OnItemClick click, View view, int startHeight) {
		this.click = click;
		this.view = view;
		this.startHeight = startHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		LayoutParams params = view.getLayoutParams();
		// Example: startHeight 200 at 0.5 gives 100. At the end the height switches to
		// WRAP_CONTENT, so the view settles at its content size rather than at startHeight.
		params.height = (interpolatedTime == 1) ? LayoutParams.WRAP_CONTENT
				: (int) (startHeight * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
