/*
 * Opens the phone-change screen with the resume id, a screen title and the phone label's current
 * text under "name". It uses request code 20, the same code as the name edit.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ChangePhoneActivity;
import dy.job.PersonalInfoActivity;

public class PhoneEditClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	public PhoneEditClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("resumeid", PersonalInfoActivity.getResumeId(activity));
		bundle.putString("title", "修改手机号码");
		bundle.putString("name", PersonalInfoActivity.getPhoneText(activity).getText().toString());
		activity.openActivity(ChangePhoneActivity.class, bundle, 20);
	}
}
