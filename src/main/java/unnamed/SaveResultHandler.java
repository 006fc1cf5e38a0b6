/*
 * Handles a reply whose msg.obj is a JavaBaseBean: code 1 finishes the activity, and any other
 * code shows the reply's msg through MentionUtil.showToast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.EditMerchantActivity;
import dy.util.MentionUtil;

public class SaveResultHandler extends Handler
{
    final EditMerchantActivity activity;

    public SaveResultHandler(EditMerchantActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        JavaBaseBean baseBean = (JavaBaseBean) msg.obj;

        if (baseBean.code == 1)
        {
            activity.finish();
        }
        else
        {
            MentionUtil.showToast(activity, baseBean.msg);
        }
    }
}
