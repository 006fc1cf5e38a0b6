/*
 * Shows the resume for editing. init wires each resume block to a listener that opens its editor.
 * onResume posts the preview request every time the screen comes back, so edits made elsewhere
 * show up here. The reply goes to ResumePreviewHandler7, built around this activity.
 * showResumeData writes the fields through the static fill, which takes any Activity whose layout
 * has the same view ids.
 */
package dy.job;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import dy.bean.MyResumePreviewInfoResp;
import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.controller.CommonController;

import unnamed.CancelPreviewListener;
import unnamed.ClosePreviewListener;
import unnamed.OpenEducationListListener;
import unnamed.OpenExperienceListListener;
import unnamed.OpenIntensionListener;
import unnamed.OpenPersonalInfoListener;
import unnamed.OpenSelfIntroListener;
import unnamed.OpenUploadPicListener;
import unnamed.ResumePreviewHandler7;

/** The resume in edit mode: each block opens its editing screen; closing returns result 21. Reloads whenever it comes back into view. */
public class PreviewResumeActivity extends BaseActivity {

    static final String PREVIEW_URL = "http://api.jobs.example/User/getResumePreviewInfo";

    private View contentLayout;
    private MyResumePreviewInfoResp resumeResp;
    /**
     * Built once with this activity, so each onResume post reports to the same handler.
     */
    private final Handler previewHandler = new ResumePreviewHandler7(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_preview_resume);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("编辑简历");
        findViewById(R.id.back_imageView).setOnClickListener(new CancelPreviewListener(this));
        findViewById(R.id.preview_close).setOnClickListener(new ClosePreviewListener(this));
        contentLayout = findViewById(R.id.resume_content);
        findViewById(R.id.resume_personal).setOnClickListener(new OpenPersonalInfoListener(this));
        findViewById(R.id.resume_intension).setOnClickListener(new OpenIntensionListener(this));
        findViewById(R.id.resume_education).setOnClickListener(new OpenEducationListListener(this));
        findViewById(R.id.resume_experience).setOnClickListener(new OpenExperienceListListener(this));
        findViewById(R.id.resume_self).setOnClickListener(new OpenSelfIntroListener(this));
        findViewById(R.id.resume_pic).setOnClickListener(new OpenUploadPicListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No other request for the preview is made in this class, so this call also does the first
        // load.
        CommonController.getInstance().post(PREVIEW_URL, map, this, previewHandler, MyResumePreviewInfoResp.class);
    }

    /** Writes the resume's fields into the resume block views of a preview screen. */
    static void fill(Activity a, ResumeInfoBean r) {
        ((TextView) a.findViewById(R.id.resume_name)).setText(r.full_name);
        ((TextView) a.findViewById(R.id.resume_base)).setText(join(r.gender, r.age == null ? null : r.age + "岁", r.highest_degree, r.present_address));
        ((TextView) a.findViewById(R.id.resume_intension_text)).setText(join(r.expected_job_position,
                r.expected_treatment_min == null ? null : r.expected_treatment_min + "-" + r.expected_treatment_max, r.expected_area));
        ((TextView) a.findViewById(R.id.resume_self_text)).setText(r.profile);
    }

    /**
     * Joins the parts that are neither null nor empty with " | ", with no separator before the
     * first kept part. For example, ("F", null, "BSc", "") gives "F | BSc", and input with no
     * usable parts gives an empty string.
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : " | ").append(part);
            }
        }
        return text.toString();
    }

    public static void showResumeData(PreviewResumeActivity a, MyResumePreviewInfoResp resp) {
        // Expects resp.list and its resumeInfo to be present. Only the resume info part of the
        // response is shown.
        fill(a, resp.list.resumeInfo);
    }

    public static View getContentLayout(PreviewResumeActivity a) {
        return a.contentLayout;
    }

    public static MyResumePreviewInfoResp getResumeResp(PreviewResumeActivity a) {
        return a.resumeResp;
    }

    /**
     * Stores the response and returns it, so a caller can assign it and use it in one expression.
     */
    public static MyResumePreviewInfoResp setResumeResp(PreviewResumeActivity a, MyResumePreviewInfoResp v) {
        return a.resumeResp = v;
    }
}
