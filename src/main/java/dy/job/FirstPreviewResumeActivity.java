/*
 * Shows the resume fetched from PreviewResumeActivity.PREVIEW_URL. It is fetched again in every
 * onResume, so changes made in the editing screens opened from here appear on return.
 * PreviewResumeHandler takes the answer, and the static accessors let handler and listener classes
 * read and set the response and reach the layout. showResume fills the views with
 * PreviewResumeActivity.fill.
 */
package dy.job;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;

import unnamed.EditPersonalInfoClickListener;
import unnamed.EducationListClickListener;
import unnamed.ExperienceListClickListener;
import unnamed.HomeClickListener;
import unnamed.MainActivityClickListener;
import unnamed.PersonalIntentionClickListener;
import unnamed.PreviewResumeHandler;
import unnamed.SelfIntroClickListener;
import unnamed.UploadPicClickListener;

/** The resume just created after sign-up: its blocks open their editing screens, the home buttons go on to the seeker home. */
public class FirstPreviewResumeActivity extends BaseActivity {

    private View resumeLayout;
    private MyResumePreviewInfoResp resumeResp;
    /**
     * The handler is built per instance and holds this activity.
     */
    private final Handler previewHandler = new PreviewResumeHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_preview_resume);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("我的简历");
        findViewById(R.id.back_imageView).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.preview_close).setOnClickListener(new MainActivityClickListener(this));
        resumeLayout = findViewById(R.id.resume_content);
        findViewById(R.id.resume_personal).setOnClickListener(new EditPersonalInfoClickListener(this));
        findViewById(R.id.resume_intension).setOnClickListener(new PersonalIntentionClickListener(this));
        findViewById(R.id.resume_education).setOnClickListener(new EducationListClickListener(this));
        findViewById(R.id.resume_experience).setOnClickListener(new ExperienceListClickListener(this));
        findViewById(R.id.resume_self).setOnClickListener(new SelfIntroClickListener(this));
        findViewById(R.id.resume_pic).setOnClickListener(new UploadPicClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after init, which is why init sends
        // no request itself.
        CommonController.getInstance().post(PreviewResumeActivity.PREVIEW_URL, map, this, previewHandler, MyResumePreviewInfoResp.class);
    }

    public static void showResume(FirstPreviewResumeActivity a, MyResumePreviewInfoResp resp) {
        // Only resp.list.resumeInfo is passed, to the static fill of PreviewResumeActivity with
        // this activity as its host.
        PreviewResumeActivity.fill(a, resp.list.resumeInfo);
    }

    public static View getResumeLayout(FirstPreviewResumeActivity a) {
        return a.resumeLayout;
    }

    public static MyResumePreviewInfoResp getResumeResp(FirstPreviewResumeActivity a) {
        return a.resumeResp;
    }

    public static MyResumePreviewInfoResp setResumeResp(FirstPreviewResumeActivity a, MyResumePreviewInfoResp v) {
        return a.resumeResp = v;
    }
}
