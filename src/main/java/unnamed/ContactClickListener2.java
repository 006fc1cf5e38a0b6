/*
 * On click, compares the logged-in user id stored in shared preferences with the user id
 * ILikePersonActivity shows. For the same user it only shows a toast. Otherwise it posts an empty
 * parameter map to the job-list-by-talk endpoint and routes the AllPositionList reply to the
 * activity's position-list handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.controller.CommonController;
import dy.dz.ILikePersonActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class ContactClickListener2
        implements View.OnClickListener {
    final ILikePersonActivity activity;

    public ContactClickListener2(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (SharedPreferenceUtil.getInfoString(this.activity, "userId").equals(ILikePersonActivity.getUserId(this.activity))) {
            // The toast says the user tapped their own avatar, and no request is sent in this
            // case.
            Toast.makeText(this.activity, "点击自己头像", Toast.LENGTH_SHORT).show();
        } else {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            CommonController.getInstance().post("http://api.recruit.example/company/getJobListByTalk", params, this.activity, ILikePersonActivity.getPositionListHandler(this.activity), AllPositionList.class);
        }

    }
}
