/*
 * Click listener that closes the InputPersonalInfoActivity passed to its constructor by calling
 * finish on it when tapped.
 */
package unnamed;

import android.view.View;

import dy.job.InputPersonalInfoActivity;

public class ActivityFinishClick implements View.OnClickListener {
    final InputPersonalInfoActivity activity;
    
    public ActivityFinishClick( InputPersonalInfoActivity _param )
    {
       activity = _param;
    }
    
    public void onClick(View paramView)
    {
      activity.finish();
    }
}
