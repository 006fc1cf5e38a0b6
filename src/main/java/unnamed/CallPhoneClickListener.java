/*
 * Click handler that asks the server to release the viewed person's phone number. It posts that
 * person's user id, and the reply arrives as a CallPhoneResp at the activity's call-phone handler,
 * which decides whether to dial.
 */
package unnamed;

import android.view.View;

import dy.bean.CallPhoneResp;
import dy.controller.CommonController;
import dy.dz.DzPersonInfoActivity;

import java.util.LinkedHashMap;

public class CallPhoneClickListener implements View.OnClickListener {
    final DzPersonInfoActivity activity;

    public CallPhoneClickListener(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", DzPersonInfoActivity.getPersonUserId(activity));

        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/callphone", params, activity,
                DzPersonInfoActivity.getCallPhoneHandler(activity), CallPhoneResp.class);
    }
}
