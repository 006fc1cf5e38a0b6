/*
 * Handles the reply to an urgency boost request. On code 1 with non-null data it shows a success
 * toast, cancels the dialog returned by getUrgentDialog and asks the activity to refresh the
 * position detail; otherwise it shows the response's msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.applyResume.AddweightResp;
import dy.dz.PositionDetailsActivity;
import dy.util.MentionUtil;

public class UrgentAddHandler extends Handler
{
  final PositionDetailsActivity activity;

  public UrgentAddHandler(PositionDetailsActivity paramPositionDetailsActivity)
  {
    this.activity = paramPositionDetailsActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    AddweightResp localAddweightResp = (AddweightResp)paramMessage.obj;
    // Success needs both code 1 and non-null data; code 1 with null data falls through to the msg
    // toast.
    if ((localAddweightResp.code == 1) && (localAddweightResp.data != null))
    {
      MentionUtil.showToast(this.activity, "加急成功");
      PositionDetailsActivity.getUrgentDialog(this.activity).cancel();
      PositionDetailsActivity.refreshPositionDetail(this.activity);
      return;
    }
    MentionUtil.showToast(this.activity, localAddweightResp.msg);
  }
}
