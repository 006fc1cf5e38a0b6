/*
 * Click handler on the resume preview that opens the resume photo upload screen through the
 * activity's openActivity, passing no bundle or resume data.
 */
package unnamed;

import android.view.View;

import dy.job.FirstPreviewResumeActivity;
import dy.job.ResumeUploadPicActivity;

public class UploadPicClickListener implements View.OnClickListener {
        final FirstPreviewResumeActivity activity;
        public UploadPicClickListener(FirstPreviewResumeActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            activity.openActivity(ResumeUploadPicActivity.class);
        }
    }
