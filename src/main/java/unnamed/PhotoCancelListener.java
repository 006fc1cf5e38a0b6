/*
 * Closes the photo picker by finishing its activity, without touching the selection list or the
 * cache.
 */
package unnamed;

import android.view.View;

import dy.job.PhotoSelectActivity;

public class PhotoCancelListener implements View.OnClickListener {
	final PhotoSelectActivity activity;
	
	public PhotoCancelListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
