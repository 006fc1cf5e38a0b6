/*
 * Sends the call-phone request for the resume's user when the bound view is clicked. The reply is
 * parsed as CallPhoneResp and handed to the activity's call-phone handler.
 */
package unnamed;

import android.view.View;

import dy.bean.CallPhoneResp;
import dy.controller.CommonController;
import dy.dz.DzCandidateDetailActivity_2;

import java.util.LinkedHashMap;

public class CallPhoneRequestClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public CallPhoneRequestClickListener(DzCandidateDetailActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        // The map carries only user_id, and LinkedHashMap keeps the parameters in insertion order.
        params.put("user_id",activity.getResumeUserId());
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/callphone", params, activity, activity.getCallPhoneHandler(), CallPhoneResp.class);
    }
}
