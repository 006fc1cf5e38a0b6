/*
 * Starts a flip on each click by calling Rotate3DDemo.startFlip with -90 as the last argument
 * while not flipped and 90 once flipped.
 */
package unnamed;

import android.view.View;

import dy.view.Rotate3DDemo;

/** * 按钮点击事件的监听器 */
public class FlipClickListener implements View.OnClickListener{
	private final Rotate3DDemo rotate3DDemo;

	public FlipClickListener(Rotate3DDemo rotate3DDemo) {
		this.rotate3DDemo = rotate3DDemo ;
	}

	/** * 处理旋转的程序 */
	@Override public void onClick(View v) {
		if(!Rotate3DDemo.isFlipped(rotate3DDemo)) {
			Rotate3DDemo.startFlip(rotate3DDemo,0,0,-90);
		}else {
			Rotate3DDemo.startFlip(rotate3DDemo,0,0,90);
		}
	} 
	
}
