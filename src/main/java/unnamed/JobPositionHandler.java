/*
 * Turns a WaittingWorkResp message into the expected-job text of InputPersonalInitActivity by
 * joining the titles of positions whose is_check is 1. A failed response is toasted instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.WaittingWorkResp;
import dy.job.InputPersonalInitActivity;
import dy.util.MentionUtil;

public class JobPositionHandler extends Handler {
    final InputPersonalInitActivity activity;
    
    public JobPositionHandler( InputPersonalInitActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      InputPersonalInitActivity.setWaittingWorkResp(activity, (WaittingWorkResp)paramMessage.obj);
      if (InputPersonalInitActivity.getWaittingWorkResp(activity).success == 1)
      {
        // With a null position list, the stored expected job and its text are left unchanged.
        if (InputPersonalInitActivity.getWaittingWorkResp(activity).list.positionList != null)
        {
          // Reset first so titles from an earlier response are not kept; if no position is
          // checked, the stored and shown text become empty.
          InputPersonalInitActivity.setExpectedJob(activity, "");
          for(int i = 0; i < InputPersonalInitActivity.getWaittingWorkResp(activity).list.positionList.size(); i++)
          {
            if (InputPersonalInitActivity.getWaittingWorkResp(activity).list.positionList.get(i).is_check == 1)
            {
              // The first checked title is stored alone and later ones are appended after a comma,
              // so checked titles X and Z give "X,Z".
              if (!TextUtils.isEmpty(InputPersonalInitActivity.getExpectedJob(activity))) {
                InputPersonalInitActivity.setExpectedJob(activity, InputPersonalInitActivity.getExpectedJob(activity) + "," + InputPersonalInitActivity.getWaittingWorkResp(activity).list.positionList.get(i).title);
              } else {
                InputPersonalInitActivity.setExpectedJob(activity, InputPersonalInitActivity.getWaittingWorkResp(activity).list.positionList.get(i).title);
              }
            }
          }
          InputPersonalInitActivity.getExpectedJobText(activity).setText(InputPersonalInitActivity.getExpectedJob(activity));
        }
      }
      else
      {
        MentionUtil.showToast(activity, InputPersonalInitActivity.getWaittingWorkResp(activity).error);
      }
    }
}
