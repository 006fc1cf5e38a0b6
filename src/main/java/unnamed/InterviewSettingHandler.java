/*
 * Shows the result of setting a candidate to not considered: code 1 shows a fixed confirmation
 * toast, and any other code shows the server's msg text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.DzCandidateDetailActivity_2;
import dy.util.MentionUtil;

public class InterviewSettingHandler extends Handler {

    final DzCandidateDetailActivity_2 activity;

    public InterviewSettingHandler(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JavaBaseBean baseBean = (JavaBaseBean)msg.obj;
        if (baseBean.code==1) MentionUtil.showToast(activity,"您已设置为不考虑");
        else MentionUtil.showToast(activity,baseBean.msg);
    }
}
