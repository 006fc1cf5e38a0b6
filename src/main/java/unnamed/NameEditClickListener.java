/*
 * Opens the title-change screen to edit the resume's full name. It passes "from" set to
 * "full_name", the resume id, a screen title and the name label's current text, using request code
 * 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ChangeResumeTitleActivity;
import dy.job.PersonalInfoActivity;

public class NameEditClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;

	public NameEditClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("from", "full_name");
		bundle.putString("resumeid", PersonalInfoActivity.getResumeId(activity));
		bundle.putString("title", "修改名称");
		bundle.putString("name", PersonalInfoActivity.getNameText(activity).getText().toString());
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}
