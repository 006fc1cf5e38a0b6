/*
 * Handles the PublishJobResp of a publish request from AddRecruitActivityV2. On code 1 it clears
 * the cached form, shows a success toast and sets the "refresh_resume" preference; when data is
 * present it also opens PostSuccessActivity with the share and job details and finishes. On
 * success 3 it finishes with result 200, and any other response shows resp.msg as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.applyResume.PublishJobResp;
import dy.dz.AddRecruitActivityV2;
import dy.dz.PostSuccessActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class PublishJobHandler extends Handler {

    final AddRecruitActivityV2 activity;

    public PublishJobHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        PublishJobResp resp = (PublishJobResp) msg.obj;

        // The button is re-enabled on every response before the outcome is checked, so the form
        // can be submitted again after a failure.
        AddRecruitActivityV2.getSubmitButton(activity).setEnabled(true);
        if (resp.code == 1) {

            AddRecruitActivityV2.getCache3(activity).remove("recuit_detail");
            // 取消表单数据缓存
            MentionUtil.showToast(activity, "招聘发布成功");
            SharedPreferenceUtil.putInfoString(activity, "refresh_resume", "both_set_current_0");

            // With null data, the form stays open after the success toast.
            if (resp.data != null) {

                Intent intent = new Intent(activity, PostSuccessActivity.class);
                // resp.data.share must be non-null here.
                intent.putExtra("title", resp.data.share.title);
                intent.putExtra("content", resp.data.share.content);
                intent.putExtra("imgUrl", resp.data.share.imgUrl);
                intent.putExtra("url", resp.data.share.url);

                intent.putExtra("jobId", resp.data.job_id);
                intent.putExtra("weight", resp.data.weight);
                intent.putExtra("bill", resp.data.bill);
                intent.putExtra("PositionTitle", AddRecruitActivityV2.getPositionTitle(activity));

                // The caller's "from" extra is passed on only when it is non-empty.
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from"))) {
                    intent.putExtra("from", activity.getIntent().getStringExtra("from"));
                }

                activity.startActivity(intent);

                activity.finish();
            }
        } else if (resp.success == 3) {
            activity.setResult(200);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, resp.msg);
        }
    }
}
