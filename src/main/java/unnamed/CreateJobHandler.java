/*
 * Handles the result of creating a job from the merchant screen. On success it saves the position
 * id and the new job id to shared preferences, opens the recruit editor with the title and
 * position id, and finishes the merchant screen. Otherwise it shows the server error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CreateJobResp;
import dy.dz.AddRecruitActivityV2;
import dy.dz.DzMoreMerchantActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class CreateJobHandler extends Handler {
    final DzMoreMerchantActivity activity;

    public CreateJobHandler(DzMoreMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CreateJobResp jobResp = (CreateJobResp) msg.obj;
        if (jobResp.success == 1) {
            Intent intent = new Intent(activity, AddRecruitActivityV2.class);
            intent.putExtra("PositionTitle", DzMoreMerchantActivity.getJobTitle(activity));
            intent.putExtra("positionid", DzMoreMerchantActivity.getPositionId(activity));
            SharedPreferenceUtil.putInfoString(activity,"positionid",DzMoreMerchantActivity.getPositionId(activity));

            // The numeric id becomes a string through concatenation, so 57 is stored as "57".
            SharedPreferenceUtil.putInfoString(activity, "jobId", jobResp.id + "");
            activity.startActivityForResult(intent, 20);
            // Finishing after starting the editor removes the merchant screen from the back stack,
            // so pressing back in the editor does not return to it.
            activity.finish();
        } else {
            MentionUtil.showToast(activity, jobResp.error);
        }
    }
}
