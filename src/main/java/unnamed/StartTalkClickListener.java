/*
 * Starts a chat with the owner of the shown resume. When the owner is the logged-in user it only
 * shows a toast. Otherwise it stores the target id and display name on the activity and requests
 * the job list. The reply goes to the activity's job list handler, and later chat steps read the
 * stored id and name back.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.controller.CommonController;
import dy.dz.RemarkablePeopleActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class StartTalkClickListener implements View.OnClickListener {

    final RemarkablePeopleActivity activity;

    public StartTalkClickListener(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Compares the logged-in user id from preferences with the resume's user_id.
        if (SharedPreferenceUtil.getInfoString(activity, "userId").equals(RemarkablePeopleActivity.getResumeInfo(activity).user_id)) {
            Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
        } else {
            // 点击其他简历用户头像
            RemarkablePeopleActivity.setTalkUserId(activity, RemarkablePeopleActivity.getResumeInfo(activity).user_id);
            // The source type decides the stored name: full_name when it is "Recommend", true_name
            // for any other value, null included.
            if ("Recommend".equals(RemarkablePeopleActivity.getFromType(activity))) { // 推荐过来的（显示full_Name）
                RemarkablePeopleActivity.setTalkNickName(activity, RemarkablePeopleActivity.getResumeInfo(activity).full_name);
            } else {
                RemarkablePeopleActivity.setTalkNickName(activity, RemarkablePeopleActivity.getResumeInfo(activity).true_name);
            }

            // The map is posted empty, so this request sends no parameters.
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            CommonController.getInstance().post("http://api.jobapp.example/company/getJobListByTalk",
                    map, activity, RemarkablePeopleActivity.getJobListHandler(activity), AllPositionList.class);
        }
    }
}
