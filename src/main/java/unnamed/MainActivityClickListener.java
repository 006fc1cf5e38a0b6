package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.FirstPreviewResumeActivity;
import dy.job.MainActivity;

/**
 * Opens the main screen from the resume preview. The preview activity is left running.
 */
public class MainActivityClickListener implements View.OnClickListener {
    final FirstPreviewResumeActivity activity;
    public MainActivityClickListener(FirstPreviewResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
