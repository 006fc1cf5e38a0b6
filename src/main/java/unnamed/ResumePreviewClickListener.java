/*
 * Opens the resume preview when shared preferences say the user is logged in, and the check-code
 * login screen otherwise; both intents use the fragment's context and carry no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.FindJobNewFragment;
import dy.job.JobPerviewResumeActivity;
import dy.util.SharedPreferenceUtil;

public class ResumePreviewClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public ResumePreviewClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil
				.isLogin(this.fragment.context)) {
			final Intent intent = new Intent(this.fragment.context,
					JobPerviewResumeActivity.class);
			this.fragment.startActivity(intent);
		} else {
			final Intent intent = new Intent(this.fragment.context,
					DzCheckCodeLoginActivity.class);
			this.fragment.startActivity(intent);
		}
	}
}
