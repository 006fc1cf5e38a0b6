/*
 * Loads a candidate's resume detail in onCreate by posting resume_id and apply_id, and gives out
 * four handlers, each created at field setup with this activity: for the detail reply, a chat
 * check, a phone call and the interview setting. bindResumeDetail fills the name and a row of
 * photos. The chat, contact, call, "not considered" and popup menu actions are wired in init to
 * listeners that also receive this activity. userId starts from the intent and can later be
 * replaced through setChatUserId, while nickName is set only through setChatName.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.applyResume.ResumeDetail;
import dy.bean.applyResume.ResumeDetailResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

import java.util.LinkedHashMap;

import unnamed.CallPhoneHandler;
import unnamed.CallPhoneRequestClickListener;
import unnamed.CandidateCloseClickListener;
import unnamed.ChatClickListener;
import unnamed.CheckChatHandler;
import unnamed.ContactClickListener;
import unnamed.DismissClickListener;
import unnamed.InterviewApplyClickListener;
import unnamed.InterviewSettingHandler;
import unnamed.ReportClickListener;
import unnamed.ResumeDetailHandler;
import unnamed.ResumePhotoClickListener;
import unnamed.SelectSetClickListener;

/** A candidate's resume (extras "resume_id", "apply_id", "userId", "title"): chat, call, invite, or set "not considered". */
public class DzCandidateDetailActivity_2 extends BaseActivity {

    private ResumeDetailResp resp;
    private LinearLayout photoLayout;
    private View placeholderView;
    private TextView nameText;
    private PopupWindow popupWindow;
    private String userId, nickName;
    /**
     * Both getApplyParams and getApplyMap return this one map.
     */
    private final LinkedHashMap<String, String> applyMap = new LinkedHashMap<String, String>();
    private final Handler detailHandler = new ResumeDetailHandler(this);
    private final Handler checkChatHandler = new CheckChatHandler(this);
    private final Handler callPhoneHandler = new CallPhoneHandler(this);
    private final Handler applyHandler = new InterviewSettingHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_candidate_detail_2);
    }

    @Override
    public void init() {
        // getStringExtra gives null when the extra is absent, so getResumeUserId can return null
        // until setChatUserId runs.
        userId = getIntent().getStringExtra("userId");
        findViewById(R.id.back_imageView).setOnClickListener(new CandidateCloseClickListener(this));
        photoLayout = (LinearLayout) findViewById(R.id.ll_photo);
        placeholderView = findViewById(R.id.ll_empty);
        nameText = (TextView) findViewById(R.id.tv_name);
        findViewById(R.id.tv_chat).setOnClickListener(new ChatClickListener(this));
        findViewById(R.id.tv_contact).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.tv_call).setOnClickListener(new CallPhoneRequestClickListener(this));
        findViewById(R.id.tv_not_consider).setOnClickListener(new InterviewApplyClickListener(this));
        View menu = getLayoutInflater().inflate(R.layout.popup_candidate_more, null);
        menu.findViewById(R.id.tv_report).setOnClickListener(new ReportClickListener(this));
        menu.findViewById(R.id.tv_select_set).setOnClickListener(new SelectSetClickListener(this));
        menu.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));
        // The menu spans the full width, is as tall as its content, and is focusable, so it takes
        // input while shown.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens below the icon that was tapped.
                popupWindow.showAsDropDown(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes the text "null" because of the "" prefix.
        map.put("resume_id", "" + getIntent().getStringExtra("resume_id"));
        map.put("apply_id", "" + getIntent().getStringExtra("apply_id"));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/app/v1/resume/resumeDetail", map, this, detailHandler, ResumeDetailResp.class);
    }

    public void bindResumeDetail(ResumeDetailResp r) {
        // r.data is read without a check, so the caller must pass a reply with data present.
        ResumeDetail detail = r.data;
        // Missing resume info shows an empty name instead of failing.
        nameText.setText(detail.resumeInfo == null ? "" : detail.resumeInfo.full_name);
        // Old photos are removed first, so binding twice does not duplicate them.
        photoLayout.removeAllViews();
        // The null check sits in the loop condition, so a null list adds no photos; with three
        // photos, indexes 0, 1 and 2 each get a view.
        for (int i = 0; detail.photoList != null && i < detail.photoList.size(); i++) {
            ImageView photo = new ImageView(this);
            ImageLoader.getInstance().displayImage(detail.photoList.get(i).url, photo);
            // Each listener receives the whole detail and the index of its photo.
            photo.setOnClickListener(new ResumePhotoClickListener(this, detail, i));
            // Each photo is 160 by 160 pixels, since these layout parameters are in pixels.
            photoLayout.addView(photo, new LinearLayout.LayoutParams(160, 160));
        }
    }

    public void showMessage(String message) {
        MentionUtil.showToast(this, message);
    }

    public ResumeDetailResp getResp() {
        return resp;
    }

    public void setDetailResp(ResumeDetailResp r) {
        // Stores the reply that getResp returns later.
        resp = r;
    }

    public View getPhotoLayout() {
        return photoLayout;
    }

    public View getPlaceholderView() {
        return placeholderView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public String getResumeUserId() {
        return userId;
    }

    public void setChatUserId(String id) {
        // Overwrites the id taken from the intent, so getResumeUserId then returns this value.
        userId = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setChatName(String name) {
        nickName = name;
    }

    /** The apply_id goes in here, and this map is posted: one map. */
    public LinkedHashMap<String, String> getApplyParams() {
        return applyMap;
    }

    public LinkedHashMap<String, String> getApplyMap() {
        return applyMap;
    }

    public Handler getApplyHandler() {
        return applyHandler;
    }

    public Handler getCallPhoneHandler() {
        return callPhoneHandler;
    }

    public Handler getCheckChatHandler() {
        return checkChatHandler;
    }
}
