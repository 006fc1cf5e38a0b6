/*
 * Shows a toast marking the special channel when the activity's isSpecial flag is set; otherwise a
 * click does nothing.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailActivityNewSecond;
import dy.util.MentionUtil;

public class SpecialChannelClickListener implements View.OnClickListener{
	private final JobDetailActivityNewSecond activity;

	public SpecialChannelClickListener(JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.isSpecial) {
			MentionUtil.showToast(activity, "这是特殊通道");
		} 
	}
}
