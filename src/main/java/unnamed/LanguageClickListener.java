/*
 * Shows the language dialog on the personal info screen with the activity's language list, titled
 * "语言".
 */
package unnamed;

import android.view.View;

import dy.job.PersonalInfoActivity;

public class LanguageClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	public LanguageClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PersonalInfoActivity.showLanguageDialog(activity, PersonalInfoActivity.getLanguageList(activity), "语言"); 
	}
}
