/*
 * Runs the follow-up rotation of a flip on the turning view. It builds a Rotate3d about the view's
 * center, records the new flipped state, then starts a 100 ms decelerating animation.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

import dy.view.Rotate3DDemo;
import dy.view.Rotate3d;

/** * 继续开始执行翻转扭曲的代码 */
public final class FlipRunnable implements Runnable { 
    /**
     * 0 passes 90 as the first Rotate3d argument and sets flipped; any other value passes -90 and
     * clears it.
     */
    private final int side;  //要旋转的页面
	private final Rotate3DDemo rotate3DDemo;

	public FlipRunnable(Rotate3DDemo rotate3DDemo, int side) {
		this.rotate3DDemo = rotate3DDemo ;
		this.side = side ;
	}

	@Override 
	public void run() { 
		// The center is read from the laid-out view when this runs, so a 720x1280 view gives 360
		// and 640.
		final float centerX = rotate3DDemo.turningView.getWidth() / 2f; 
		final float centerY = rotate3DDemo.turningView.getHeight() / 2f;
		Rotate3d rotation = null;
		if (side == 0) { 
			rotation = new Rotate3d(90.0f, 0.0f, centerX, centerY, 310.0f, false);
			// The flag changes before the animation starts, so a click during these 100 ms already
			// sees the new state.
			Rotate3DDemo.setFlipped(rotate3DDemo,true); 
		} else { 
			rotation = new Rotate3d(-90.0f, 0.0f, centerX, centerY, 310.0f, false);
			Rotate3DDemo.setFlipped(rotate3DDemo,false); 
		}
		rotation.setDuration(100L);
		// The final transformation stays applied after the animation ends.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotate3DDemo.turningView.startAnimation(rotation);

    }


}
