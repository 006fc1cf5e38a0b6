/*
 * Receives the resume preview reply for the chat-side candidate screen and stores it on the
 * activity. It then either binds the reply into the detail layout or shows the empty view over it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzCandidateDetailActivityChat;

public class ChatResumeHandler extends Handler {

    final DzCandidateDetailActivityChat activity;

    public ChatResumeHandler(DzCandidateDetailActivityChat activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The reply is stored before success is checked, so the activity keeps it even when the
        // request failed.
        activity.setResp((MyResumePreviewInfoResp)msg.obj);
        if (activity.getResp().success==1){
            //数据正常
            activity.getDetailLayout().setVisibility(View.VISIBLE);
            activity.getEmptyView().setVisibility(View.GONE);
            activity.bindResumeView(activity.getResp());

        }else {
            activity.getDetailLayout().setVisibility(View.VISIBLE);
            activity.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
