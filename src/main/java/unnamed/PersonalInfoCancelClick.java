package unnamed;

import android.view.View;

import dy.job.InputPersonalInfoActivity;

/**
 * Click listener whose only action is to cancel what getAddressDialog returns for the activity.
 */
public class PersonalInfoCancelClick implements View.OnClickListener {
    final InputPersonalInfoActivity activity;
    
    public PersonalInfoCancelClick( InputPersonalInfoActivity _param )
    {
       activity = _param;
    }
    
    public void onClick(View paramView)
    {
      InputPersonalInfoActivity.getAddressDialog(activity).cancel();
    }
}
