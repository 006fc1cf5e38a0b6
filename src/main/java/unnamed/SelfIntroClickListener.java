/*
 * Click handler on the resume preview that opens the self-introduction editor. It passes the
 * current profile text and a from value naming the preview screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ChangeSelfActivity;
import dy.job.FirstPreviewResumeActivity;

public class SelfIntroClickListener implements View.OnClickListener {
    final FirstPreviewResumeActivity activity;
    public SelfIntroClickListener(FirstPreviewResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("from", "previewresumeactivity");
        // profile is read with no guard, so the resume response and its list must already be
        // loaded when this is tapped.
        bundle.putString("selfIntroduce",FirstPreviewResumeActivity.getResumeResp(activity).list.resumeInfo.profile);
        activity.openActivity(ChangeSelfActivity.class, bundle);
    }
}
