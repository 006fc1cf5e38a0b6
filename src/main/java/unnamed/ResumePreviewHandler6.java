/*
 * Receives a resume preview response. When it succeeded with a non-null list, the response goes to
 * the activity's initWorkEducationData; otherwise a fixed network-error toast is shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.job.InputPersonalInfoActivity;
import dy.util.MentionUtil;

public class ResumePreviewHandler6 extends Handler {
    final InputPersonalInfoActivity activity;
    
    public ResumePreviewHandler6( InputPersonalInfoActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      // The response is stored on the activity first, and the checks below read it back through getPreviewResp
      // rather than from the message.
      InputPersonalInfoActivity.setPreviewResp(activity, (MyResumePreviewInfoResp)paramMessage.obj);
      // Both a success value of 1 and a non-null list are needed; if either fails, control falls
      // through to the toast.
      if ((InputPersonalInfoActivity.getPreviewResp(activity).success == 1) && (InputPersonalInfoActivity.getPreviewResp(activity).list != null)) {
        try
        {
          activity.initWorkEducationData(InputPersonalInfoActivity.getPreviewResp(activity));
          return;
        }
        catch (Exception localException)
        {
          // Exceptions from initWorkEducationData are only printed, and the return that follows
          // skips the toast.
          localException.printStackTrace();
          return;
        }
      }
      MentionUtil.showToast(activity, "网络错误，请稍后重试");
    }
}
