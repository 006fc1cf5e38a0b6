/*
 * Click handler on the resume preview that opens the work-experience list for the loaded resume
 * and passes the caller marker and the resume id as bundle extras.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ExperienceListActivity;
import dy.job.FirstPreviewResumeActivity;

public class ExperienceListClickListener implements View.OnClickListener {
    final FirstPreviewResumeActivity activity;
    public ExperienceListClickListener(FirstPreviewResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Nothing opens until the activity holds a resume response whose list is non-null.
        if (FirstPreviewResumeActivity.getResumeResp(activity) != null && FirstPreviewResumeActivity.getResumeResp(activity).list != null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "previewresumeactivity");
            // resume_id is read from the stored response each time, so it matches the latest
            // reply.
            bundle.putString("resumeid", FirstPreviewResumeActivity.getResumeResp(activity).list.resumeInfo.resume_id);
            activity.openActivity(ExperienceListActivity.class, bundle);
        }
    }
}
