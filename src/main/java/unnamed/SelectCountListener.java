/*
 * Callback from the image grid adapter that shows the current selection count, in parentheses
 * after a fixed label, on the activity's confirm button.
 */
package unnamed;

import dy.album.AcademyImageGridActivity;
import dy.album.ImageGridAdapter$TextCallback;

public class SelectCountListener implements ImageGridAdapter$TextCallback {
	final AcademyImageGridActivity activity;
	
	public SelectCountListener(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onListen(int count) {
		activity.confirmButton.setText("\u786e\u951f\u65a4\u62f7\u951f\u8f83\u8fbe\u62f7(" + count + ")");
	}
}
