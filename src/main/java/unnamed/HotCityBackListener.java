/*
 * Click listener that closes the HotCityActivity by calling finish, without setting any result.
 */
package unnamed;

import android.view.View;

import dy.job.HotCityActivity;

/**
 * 返回
 * 
 *
 */
public class HotCityBackListener implements View.OnClickListener {

	final HotCityActivity activity;

	public HotCityBackListener(HotCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
