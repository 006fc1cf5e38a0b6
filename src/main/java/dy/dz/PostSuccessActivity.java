/*
 * Shows the screen after a job post succeeds: init copies the job id, position title and share
 * texts from the launching intent, puts the title on screen and hands the activity to four click
 * listeners. The activity is also the share SDK's PlatformActionListener. When a share completes,
 * it reports the job to the server only if shareFlag is "1"; the flag starts at "0" and changes
 * only through setShareFlag. Static accessors take the instance as an argument and expose its
 * fields and its share dialog.
 */
package dy.dz;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import dy.bean.JavaBaseBean;
import dy.bean.ShareList;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import java.util.HashMap;
import unnamed.JobPostResultHandler;
import unnamed.PostSuccessCloseListener;
import unnamed.PostSuccessSelectPositionListener;
import unnamed.PostSuccessShareListener;
import unnamed.PostSuccessViewJobListener;
import unnamed.QQShareListener;
import unnamed.QZoneShareListener2;
import unnamed.WechatMomentsShareListener2;
import unnamed.WechatShareListener2;

/** 招聘发布成功：查看职位、再发一个、分享（分享到微信后报给服务器） */
public class PostSuccessActivity extends BaseActivity implements PlatformActionListener {

    /**
     * shareFlag gates the server report in onComplete; any value other than "1", including null,
     * skips it.
     */
    private String jobId, positionTitle, shareTitle, shareContent, shareImgUrl, shareUrl, shareFlag = "0";
    private Dialog shareDialog;
    private Handler shareHandler = new JobPostResultHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_post_success);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        positionTitle = getIntent().getStringExtra("PositionTitle");
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("content");
        shareImgUrl = getIntent().getStringExtra("imgUrl");
        shareUrl = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.post_success_title)).setText(positionTitle);
        findViewById(R.id.post_success_close).setOnClickListener(new PostSuccessCloseListener(this));
        findViewById(R.id.post_success_view_job).setOnClickListener(new PostSuccessViewJobListener(this));
        findViewById(R.id.post_success_share).setOnClickListener(new PostSuccessShareListener(this));
        findViewById(R.id.post_success_again).setOnClickListener(new PostSuccessSelectPositionListener(this));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The constant comes first, so a null flag stored through setShareFlag yields false
        // instead of throwing.
        if ("1".equals(shareFlag)) {
            // map is the inherited request map: job_id is added to whatever it already holds, and
            // the reply goes to shareHandler.
            map.put("job_id", jobId);
            CommonController.getInstance().postWithAK("http://api.recruit.example/jp/app/v1/job/shareJob", map, this, shareHandler, JavaBaseBean.class);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        MentionUtil.showToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    public static String getJobId(PostSuccessActivity a) {
        return a.jobId;
    }

    public static String getPositionTitle(PostSuccessActivity a) {
        return a.positionTitle;
    }

    /**
     * Returns a fixed string and ignores the instance it is given.
     */
    public static String getResultStatus(PostSuccessActivity a) {
        return "PostSuccessActivity";
    }

    public static String getShareTitle(PostSuccessActivity a) {
        return a.shareTitle;
    }

    public static String getShareContent(PostSuccessActivity a) {
        return a.shareContent;
    }

    public static String getShareImgUrl(PostSuccessActivity a) {
        return a.shareImgUrl;
    }

    public static String getShareUrl(PostSuccessActivity a) {
        return a.shareUrl;
    }

    /**
     * Returns the flag it stored, so a caller can set and use it in one expression.
     */
    public static String setShareFlag(PostSuccessActivity a, String flag) {
        a.shareFlag = flag;
        return flag;
    }

    public static Dialog getShareDialog(PostSuccessActivity a) {
        return a.shareDialog;
    }

    /**
     * Each call builds a new Dialog and replaces shareDialog, so getShareDialog returns the latest
     * one; all four share buttons get the same ShareList.
     */
    public static void showShareDialog(PostSuccessActivity a, ShareList shareList) {
        a.shareDialog = new Dialog(a);
        a.shareDialog.setContentView(R.layout.dialog_share);
        a.shareDialog.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener2(a, shareList));
        a.shareDialog.findViewById(R.id.share_wechat_moments).setOnClickListener(new WechatMomentsShareListener2(a, shareList));
        a.shareDialog.findViewById(R.id.share_qq).setOnClickListener(new QQShareListener(a, shareList));
        a.shareDialog.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareListener2(a, shareList));
        a.shareDialog.show();
    }
}
