/*
 * Shows the preview of a posted job. init reads the job and position ids, binds the views, wires
 * the edit, merchant, hc and share buttons, prepares a share popup and calls getData. getData
 * posts the job id, and detailHandler fills the title, treatment, content, merchant summary, hc
 * label and photo grid from the reply, keeping the parsed response for getJobDetailResp. Returning
 * from a screen with request 100 and result 101 reloads the detail. As the share SDK's listener,
 * the activity reports the job id to the server with its own parameter map whenever a share
 * completes.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import dy.bean.AdimageListItem;
import dy.bean.JavaBaseBean;
import dy.bean.JobDetailResp;
import dy.bean.ShareList;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.ActivityFinishClickListener2;
import unnamed.BigPhotoAdapter;
import unnamed.EditMerchantClickListener;
import unnamed.EditRecruitClickListener;
import unnamed.HcEnoughClickListener;
import unnamed.QQShareListener2;
import unnamed.QZoneShareListener3;
import unnamed.RecruitPreviewCodeHandler;
import unnamed.RecruitPreviewRefreshHandler;
import unnamed.RecruitPreviewSubmitHandler;
import unnamed.RelevanceStoreClickListener2;
import unnamed.ShareListClickListener;
import unnamed.WechatMomentsShareListener3;
import unnamed.WechatShareListener3;

/**
 * 招聘预览（extra "jobId"、"positionid"、"PositionTitle"）：职位内容、大图、关联门店；可编辑、分享、标记招满
 * （jobIsHcenough，完成后关闭）或重新开放（hcNotEnough，完成后刷新）。
 */
public class RecruitPreviewActivity extends BaseActivity implements PlatformActionListener {

    private String jobId, positionId;
    private JobDetailResp jobDetailResp;
    private PopupWindow popup;
    private TextView titleText, treatmentText, contentText, merchantText, hcButton;
    private GridView photoGrid;
    private Handler isHcenoughHandler = new RecruitPreviewSubmitHandler(this);
    private Handler notEnoughHandler = new RecruitPreviewRefreshHandler(this);
    private Handler shareHandler = new RecruitPreviewCodeHandler(this);
    private Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast without a type check; getData asks the controller for a
            // JobDetailResp.
            jobDetailResp = (JobDetailResp) msg.obj;
            // A missing reply, a success value other than 1 or a missing list each counts as
            // failure.
            if (jobDetailResp == null || jobDetailResp.success != 1 || jobDetailResp.list == null) {
                // A null reply shows the network message; otherwise the server's error text is
                // shown.
                MentionUtil.showToast(RecruitPreviewActivity.this, jobDetailResp == null ? "网络异常，请稍后重试" : jobDetailResp.error);
                // Cleared so getJobDetailResp never hands out a failed response; the views keep
                // whatever they showed before.
                jobDetailResp = null;
                return;
            }
            JobDetailResp.ListBean list = jobDetailResp.list;
            titleText.setText(list.title);
            treatmentText.setText(list.base_treatment);
            contentText.setText(list.content);
            // For example, three merchants with the first titled A read 已关联A等3家门店; a null or empty
            // list asks the user to link stores.
            merchantText.setText(list.merchant_list == null || list.merchant_list.isEmpty() ? "请关联门店" : "已关联" + list.merchant_list.get(0).title + "等" + list.merchant_list.size() + "家门店");
            // is_hcenough 0 gives the label 已招满; any other value gives 继续招聘.
            hcButton.setText(list.is_hcenough == 0 ? "已招满" : "继续招聘");
            List<AdimageListItem> photos = new ArrayList<AdimageListItem>();
            // The null check is part of the loop condition, so a missing photo list yields an
            // empty grid rather than an exception.
            for (int i = 0; list.big_photos_list != null && i < list.big_photos_list.size(); i++) {
                AdimageListItem photo = new AdimageListItem();
                // Only each photo's logo is copied, into ad_image, the field that BigPhotoAdapter
                // receives.
                photo.ad_image = list.big_photos_list.get(i).logo;
                photos.add(photo);
            }
            // A new adapter on each reply replaces the old grid contents.
            photoGrid.setAdapter(new BigPhotoAdapter(RecruitPreviewActivity.this, photos));
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_recruit_preview);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        positionId = getIntent().getStringExtra("positionid");
        ((TextView) findViewById(R.id.header_text)).setText(getIntent().getStringExtra("PositionTitle"));
        findViewById(R.id.back).setOnClickListener(new ActivityFinishClickListener2(this));
        titleText = (TextView) findViewById(R.id.preview_title);
        treatmentText = (TextView) findViewById(R.id.preview_treatment);
        contentText = (TextView) findViewById(R.id.preview_content);
        merchantText = (TextView) findViewById(R.id.preview_merchant);
        photoGrid = (GridView) findViewById(R.id.preview_photos);
        hcButton = (TextView) findViewById(R.id.preview_hc);
        hcButton.setOnClickListener(new HcEnoughClickListener(this));
        findViewById(R.id.preview_edit).setOnClickListener(new EditRecruitClickListener(this));
        findViewById(R.id.preview_edit_merchant).setOnClickListener(new EditMerchantClickListener(this));
        merchantText.setOnClickListener(new RelevanceStoreClickListener2(this));
        findViewById(R.id.preview_share).setOnClickListener(new ShareListClickListener(this));
        // Built once from the share layout at full width and wrapped height; showShareList reuses
        // its content view.
        popup = new PopupWindow(getLayoutInflater().inflate(R.layout.dialog_share, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Called last so every view the detail handler writes to is already bound.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the shown detail as it is.
        if (requestCode == 100 && resultCode == 101) {
            getData();
        }
    }

    public void getData() {
        // job_id goes into the inherited map, which the params getters below also return, so other
        // keys already in it travel with this request.
        map.put("job_id", jobId);
        CommonController.getInstance().postCompanyIdWithAk("https://api.recruit.example/jp/app/v1/job/getPreviewDetail", map, this, detailHandler, JobDetailResp.class);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // A fresh map keeps the share report apart from the inherited map and sends only job_id.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("job_id", jobId);
        // Unlike the post-success screen, every completed share is reported, with no flag check.
        CommonController.getInstance().postWithAK("http://api.recruit.example/jp/app/v1/job/shareJob", params, this, shareHandler, JavaBaseBean.class);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        MentionUtil.showToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    public static void showShareList(RecruitPreviewActivity a, ShareList shareList) {
        View view = a.popup.getContentView();
        // Listeners are replaced on every call, so each share button uses the latest ShareList.
        view.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener3(a, shareList));
        view.findViewById(R.id.share_wechat_moments).setOnClickListener(new WechatMomentsShareListener3(a, shareList));
        view.findViewById(R.id.share_qq).setOnClickListener(new QQShareListener2(a, shareList));
        view.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareListener3(a, shareList));
        // Shown at the bottom of the window that holds the share button, with no offset.
        a.popup.showAtLocation((View) a.findViewById(R.id.preview_share), android.view.Gravity.BOTTOM, 0, 0);
    }

    /**
     * Null before the first successful reply and after any failed one.
     */
    public static JobDetailResp getJobDetailResp(RecruitPreviewActivity a) {
        return a.jobDetailResp;
    }

    public static String getJobId(RecruitPreviewActivity a) {
        return a.jobId;
    }

    public static String getPositionId(RecruitPreviewActivity a) {
        return a.positionId;
    }

    public static PopupWindow getPopup(RecruitPreviewActivity a) {
        return a.popup;
    }

    /**
     * This getter and the next three return the same map object that getData fills.
     */
    public static LinkedHashMap<String, String> getParams(RecruitPreviewActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getIsHcenoughParams(RecruitPreviewActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getNotEnoughParams(RecruitPreviewActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPositionParams(RecruitPreviewActivity a) {
        return a.map;
    }

    public static Handler getisHcenoughHandler(RecruitPreviewActivity a) {
        return a.isHcenoughHandler;
    }

    public static Handler getNotEnoughHandler(RecruitPreviewActivity a) {
        return a.notEnoughHandler;
    }
}
