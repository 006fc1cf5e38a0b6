/*
 * Click handler that opens ExperienceDetailActivity without an existing item. It passes the list
 * screen's resume id as the "resumeid" extra and starts it for a result with request code 50, so
 * the reply returns to ExperienceListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.ExperienceDetailActivity;
import dy.job.ExperienceListActivity;

public class AddExperienceClickListener implements View.OnClickListener {
    final ExperienceListActivity activity;

    public AddExperienceClickListener(ExperienceListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExperienceDetailActivity.class);
        intent.putExtra("resumeid", ExperienceListActivity.getResumeId(activity));
        activity.startActivityForResult(intent, 50);
    }
}
