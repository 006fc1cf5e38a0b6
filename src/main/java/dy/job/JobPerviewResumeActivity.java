/*
 * Shows the user's own resume preview and links to its editing screens. onResume reposts the
 * preview request each time the screen comes back, so changes made on those screens appear on
 * return. previewHandler stores the reply and fills the content through PreviewResumeActivity.fill
 * only when the reply holds resumeInfo. The content layout's visibility doubles as the loaded
 * flag: the editing links read resumeResp only while the layout is visible.
 */
package dy.job;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** The job seeker's own resume as employers see it, with the ways into editing it: the whole resume, personal info, projects, person info, identity. */
public class JobPerviewResumeActivity extends BaseActivity {

    private View contentLayout;
    private MyResumePreviewInfoResp resumeResp;

    private final Handler previewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            resumeResp = (MyResumePreviewInfoResp) msg.obj;
            // Loaded needs a non-null reply, success 1, a list and resumeInfo; if any of these is
            // missing, the content is hidden and the network error is toasted.
            boolean loaded = resumeResp != null && resumeResp.success == 1 && resumeResp.list != null && resumeResp.list.resumeInfo != null;
            contentLayout.setVisibility(loaded ? View.VISIBLE : View.GONE);
            if (loaded) {
                PreviewResumeActivity.fill(JobPerviewResumeActivity.this, resumeResp.list.resumeInfo);
            } else {
                MentionUtil.showToast(JobPerviewResumeActivity.this, "网络错误，请稍后重试");
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_job_preview_resume);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("我的简历");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        contentLayout = findViewById(R.id.resume_content);
        // Uses request code 21, the same one the identity screen uses.
        findViewById(R.id.resume_edit).setOnClickListener(v -> startActivityForResult(new Intent(this, PreviewResumeActivity.class), 21));
        findViewById(R.id.resume_personal_info).setOnClickListener(v -> open(PersonalInfoActivity.class));
        findViewById(R.id.resume_projects).setOnClickListener(v -> open(ProjectListActivity.class));
        findViewById(R.id.resume_person_info).setOnClickListener(v -> open(PersonInfoListActivity.class));
        // Before the resume has loaded, identity() returns null and the identity screen gets a
        // null bundle.
        findViewById(R.id.resume_identify).setOnClickListener(v -> openActivity(IdentificationIDActivity.class, identity(), 21));
    }

    /** The verified identity ("id_card", "true_name") the loaded resume holds; none before it loaded. */
    private Bundle identity() {
        // A visible layout means the last reply was loaded, so resumeResp and its resumeInfo are
        // non-null past this check.
        if (contentLayout.getVisibility() != View.VISIBLE) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id_card", resumeResp.list.resumeInfo.id_card);
        bundle.putString("true_name", resumeResp.list.resumeInfo.true_name);
        return bundle;
    }

    /** Opens an editing screen with the loaded resume ("resumeInfo") and its id ("resumeid"); nothing before it loaded. */
    private void open(Class<?> cls) {
        if (contentLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resumeInfo", resumeResp.list.resumeInfo);
        bundle.putString("resumeid", resumeResp.list.resumeInfo.resume_id);
        // Request code 103 is used for every editing screen opened here.
        openActivity(cls, bundle, 103);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not once in init, so the first load also happens here.
        CommonController.getInstance().post(PreviewResumeActivity.PREVIEW_URL, map, this, previewHandler, MyResumePreviewInfoResp.class);
    }
}
