/*
 * Chains the second half of a page flip. When a flip animation ends, it posts a FlipRunnable to
 * the turning view, with side 0 if Rotate3DDemo.isFlipped is false and side 1 if it is true.
 */
package unnamed;

import android.view.animation.Animation;

import dy.view.Rotate3DDemo;

/**
 * * 监听动画的旋转，在其完成时调用post方法 */
public final class FlipAnimationListener implements Animation.AnimationListener {
    private final Rotate3DDemo rotate3DDemo;

    /**
     * clickListener is accepted but not kept; only rotate3DDemo is stored.
     */
    public FlipAnimationListener(Rotate3DDemo rotate3DDemo, FlipClickListener clickListener) {
		this(rotate3DDemo);
	}

    private FlipAnimationListener(Rotate3DDemo rotate3DDemo) {
		this.rotate3DDemo = rotate3DDemo;
	}
    @Override 
    public void onAnimationStart(Animation animation) {
    	
	}
    /** * 当前旋转结束时的处理程序 */
    @Override 
    public void onAnimationEnd(Animation animation) { 
    	// View.post queues the follow-up FlipRunnable on the view's message queue rather than
    	// starting it inside this callback.
    	if(!Rotate3DDemo.isFlipped(rotate3DDemo)) //先判断是哪一个页面处于显示状态
    		rotate3DDemo.turningView.post(new FlipRunnable(rotate3DDemo,0)); 
    	else 
    		rotate3DDemo.turningView.post(new FlipRunnable(rotate3DDemo,1));
	}
    @Override 
    public void onAnimationRepeat(Animation animation) { 
    	
	} 

}
