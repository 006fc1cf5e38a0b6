/*
 * Touch listener that hides the soft keyboard on every touch event. It returns false, so the
 * touched view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.FinishInfoActivity;
import dy.util.KeyBoardUtil;

public class HideKeyboardTouchListener implements View.OnTouchListener {
	
	final FinishInfoActivity activity;
	
	public HideKeyboardTouchListener(FinishInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyBoardUtil.hideKeyBoard(this.activity);
		return false;
	}

}
