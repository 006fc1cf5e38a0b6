/*
 * Receives the resume detail reply for the candidate screen and stores it on the activity. When
 * the activity's getResp() reports code 1, it shows the photo layout, hides the placeholder and
 * binds the detail. Otherwise it shows both the photo layout and the placeholder.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.applyResume.ResumeDetailResp;
import dy.dz.DzCandidateDetailActivity_2;

public class ResumeDetailHandler extends Handler {

    final DzCandidateDetailActivity_2 activity;

    public ResumeDetailHandler(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.setDetailResp((ResumeDetailResp)msg.obj);

        if (activity.getResp().code==1){
            activity.getPhotoLayout().setVisibility(View.VISIBLE);

            activity.getPlaceholderView().setVisibility(View.GONE);

            //bind
            activity.bindResumeDetail(activity.getResp());

        }else {
            activity.getPhotoLayout().setVisibility(View.VISIBLE);
            activity.getPlaceholderView().setVisibility(View.VISIBLE);
        }
    }
}
