/*
 * Shrinks a view's height linearly from startHeight to zero over the animation, then hides it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import dy.dz.DzSelectPositionActivity;

//缩小动画
public class CollapseAnimation extends Animation {
	final DzSelectPositionActivity.OnItemClick click;
	final View view;
	final int startHeight;

	public CollapseAnimation(DzSelectPositionActivity.OnItemClick click, View view, int startHeight) {
		this.click = click;
		this.view = view;
		this.startHeight = startHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		// At the end the view becomes GONE instead of keeping a zero height, so it takes no layout
		// space.
		if (interpolatedTime == 1)
			view.setVisibility(View.GONE);
		else {
			LayoutParams params = view.getLayoutParams();
			// Example: startHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
			params.height = startHeight - (int) (startHeight * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
