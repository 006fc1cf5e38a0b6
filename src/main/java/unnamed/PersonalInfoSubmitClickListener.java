/*
 * Submit button listener for the personal info screen. It holds the activity so a click can run
 * that screen's save.
 */
package unnamed;

import android.view.View;

import dy.job.PersonalInfoActivity;

public class PersonalInfoSubmitClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	public PersonalInfoSubmitClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All submit work is delegated to PersonalInfoActivity.savePersonalInfo.
		PersonalInfoActivity.savePersonalInfo(activity);
	}
}
