/*
 * Click handler on the resume preview that starts MainActivity with an intent that has no extras
 * or flags. The preview activity itself is not finished here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.FirstPreviewResumeActivity;
import dy.job.MainActivity;

public class HomeClickListener implements View.OnClickListener{
    final FirstPreviewResumeActivity activity;
    public HomeClickListener(FirstPreviewResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
