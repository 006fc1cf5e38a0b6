/*
 * Handles an urgency boost reply like UrgentAddHandler but with no dialog to close. Code 1 with
 * non-null data shows a success toast and refreshes the position detail; anything else shows the
 * response's msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.applyResume.AddweightResp;
import dy.dz.PositionDetailsActivity;
import dy.util.MentionUtil;

public class UrgentAddSuccessHandler extends Handler
{
  final PositionDetailsActivity activity;

  public UrgentAddSuccessHandler(PositionDetailsActivity paramPositionDetailsActivity)
  {
    this.activity = paramPositionDetailsActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    AddweightResp localAddweightResp = (AddweightResp)paramMessage.obj;
    // Code 1 with null data is treated as failure and shows msg instead.
    if ((localAddweightResp.code == 1) && (localAddweightResp.data != null))
    {
      MentionUtil.showToast(this.activity, "加急成功");
      PositionDetailsActivity.refreshPositionDetail(this.activity);
      return;
    }
    MentionUtil.showToast(this.activity, localAddweightResp.msg);
  }
}
