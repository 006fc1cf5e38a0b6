/*
 * Click handler on the resume preview that opens the personal-info editor and passes the loaded
 * resume info as a serializable extra under the key resumeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.FirstPreviewResumeActivity;
import dy.job.InputPersonalInfoActivity;

public class EditPersonalInfoClickListener implements View.OnClickListener {
    final FirstPreviewResumeActivity activity;
    public EditPersonalInfoClickListener(FirstPreviewResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // A tap before the resume response arrives, or while its list is null, does nothing, so
        // the editor never opens without resume info.
        if (FirstPreviewResumeActivity.getResumeResp(activity) != null && FirstPreviewResumeActivity.getResumeResp(activity).list != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resumeInfo", FirstPreviewResumeActivity.getResumeResp(activity).list.resumeInfo);
            activity.openActivity(InputPersonalInfoActivity.class, bundle);
        }
    }
}
