/*
 * Click listener that cancels the Dialog given to its constructor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.InputPersonalInfoActivity;

public class DialogCancelClick implements View.OnClickListener {
    final InputPersonalInfoActivity activity;
    final Dialog d;
    
    public DialogCancelClick( InputPersonalInfoActivity _parent, Dialog _param2 )
    {
       activity = _parent;
       d = _param2;
    }
    
    public void onClick(View paramView)
    {
      // cancel runs any cancel listener set on the dialog before dismissing it.
      d.cancel();
    }
}
