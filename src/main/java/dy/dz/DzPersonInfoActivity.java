/*
 * Shows one person's resume. init reads the intent extras, binds the views, and builds the popup
 * menu and the report dialog once. It then schedules ResumePreviewTask, and bindResume fills the
 * page from a resume reply. The chat button, call button, menu items and report dialog each get a
 * listener built with this activity. Those listeners use the static accessors for the user id,
 * name, job id and the four handlers that take server replies. lastY and getMinScrollY hold the
 * state and threshold for the pull-down close handled by the scroll view's touch listener.
 */
package dy.dz;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PreviewResumeInfo;
import dy.bean.ResumePhotoListItem;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

import unnamed.CallPhoneClickListener;
import unnamed.CallPhoneHandler2;
import unnamed.CheckChatHandler3;
import unnamed.DismissClickListener2;
import unnamed.FinishClickListener5;
import unnamed.PersonChatClickListener;
import unnamed.PersonJobListHandler;
import unnamed.PhotoClickListener;
import unnamed.ReportClickListener2;
import unnamed.ReportConfirmClickListener;
import unnamed.ResumePreviewHandler4;
import unnamed.ResumePreviewTask;
import unnamed.ScrollTouchListener3;
import unnamed.SettingsClickListener;

/**
 * A person's resume, opened from a person row with "userId", "name", "imgUrl" and optionally
 * "jobId". The bottom bar chats (checking the job first) or calls; the menu reports the person
 * or opens the resume filter settings. Pulling the page down from the top closes it.
 */
public class DzPersonInfoActivity extends BaseActivity {
    private String userId;
    private String personName;
    private String jobId;
    private View resumeLayout;
    private View bottomLayout;
    private View scrollView;
    private TextView nameView;
    private TextView profileView;
    private LinearLayout photoLayout;
    private PopupWindow popupWindow;
    private Dialog reportDialog;
    private MyResumePreviewInfoResp resumeResp;
    private int lastY;
    private Handler resumeHandler = new ResumePreviewHandler4(this);
    private Handler callPhoneHandler = new CallPhoneHandler2(this);
    private Handler checkChatHandler = new CheckChatHandler3(this);
    private Handler jobListHandler = new PersonJobListHandler(this);

    /** Name, profile and photos; a photo opens the big photo pager at its place. */
    public static void bindResume(DzPersonInfoActivity a, MyResumePreviewInfoResp resp) {
        // Name and profile are set before the photo check, so a resume without photos still shows
        // them.
        a.nameView.setText(resp.list.resumeInfo.full_name);
        a.profileView.setText(resp.list.resumeInfo.profile);
        // Clearing first means a null photo list leaves the row empty rather than still showing
        // the previous person's photos.
        a.photoLayout.removeAllViews();
        if (resp.list.photoList == null) {
            return;
        }
        // Photos are copied in the same order into a PreviewResumeInfo holding only each photo's
        // content, which is the type the photo listener takes.
        PreviewResumeInfo info = new PreviewResumeInfo();
        info.photoList = new ArrayList<PreviewResumeInfo.PhotoListItem>();
        for (ResumePhotoListItem photo : resp.list.photoList) {
            PreviewResumeInfo.PhotoListItem item = new PreviewResumeInfo.PhotoListItem();
            item.content = photo.content;
            info.photoList.add(item);
        }
        for (int i = 0; i < info.photoList.size(); i++) {
            ImageView image = new ImageView(a);
            // 160 by 160 pixels, not scaled for screen density.
            image.setLayoutParams(new LinearLayout.LayoutParams(160, 160));
            ImageLoader.getInstance().displayImage(info.photoList.get(i).content, image);
            // Each listener gets the whole list and its own index, so a tap on the third photo
            // passes 2.
            image.setOnClickListener(new PhotoClickListener(a, info, i));
            a.photoLayout.addView(image);
        }
    }

    public static View getBottomLayout(DzPersonInfoActivity a) {
        return a.bottomLayout;
    }

    public static Handler getCallPhoneHandler(DzPersonInfoActivity a) {
        return a.callPhoneHandler;
    }

    public static Handler getCheckChatHandler(DzPersonInfoActivity a) {
        return a.checkChatHandler;
    }

    public static String getJobId(DzPersonInfoActivity a) {
        return a.jobId;
    }

    public static Handler getJobListHandler(DzPersonInfoActivity a) {
        return a.jobListHandler;
    }

    public static int getLastY(DzPersonInfoActivity a) {
        return a.lastY;
    }

    public static int setLastY(DzPersonInfoActivity a, int v) {
        return a.lastY = v;
    }

    /** Releasing the page scrolled less than this (its top tenth) closes it. */
    public static int getMinScrollY(DzPersonInfoActivity a) {
        // Computed from the view's current height: a 1200 px page gives 120. Before layout the
        // height is 0, and so is the threshold.
        return a.scrollView.getHeight() / 10;
    }

    public static String getPersonName(DzPersonInfoActivity a) {
        return a.personName;
    }

    public static String getPersonUserId(DzPersonInfoActivity a) {
        // Returns the same field as getUserId.
        return a.userId;
    }

    public static String getUserId(DzPersonInfoActivity a) {
        return a.userId;
    }

    public static PopupWindow getPopupWindow(DzPersonInfoActivity a) {
        return a.popupWindow;
    }

    public static Dialog getReportDialog(DzPersonInfoActivity a) {
        return a.reportDialog;
    }

    public static Handler getResumeHandler(DzPersonInfoActivity a) {
        return a.resumeHandler;
    }

    public static View getResumeLayout(DzPersonInfoActivity a) {
        return a.resumeLayout;
    }

    public static MyResumePreviewInfoResp getResumeResp(DzPersonInfoActivity a) {
        return a.resumeResp;
    }

    public static MyResumePreviewInfoResp setResumeResp(DzPersonInfoActivity a, MyResumePreviewInfoResp v) {
        return a.resumeResp = v;
    }

    public static void showMessage(DzPersonInfoActivity a, String message) {
        MentionUtil.showToast(a, message);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_person_info);
    }

    @Override
    public void init() {
        // Any of these extras may be absent. jobId in particular is null when the row passed none,
        // and the getters then return null.
        userId = getIntent().getStringExtra("userId");
        personName = getIntent().getStringExtra("name");
        jobId = getIntent().getStringExtra("jobId");
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new FinishClickListener5(this));
        ((TextView) findViewById(R.id.title_name_new)).setText(personName);
        // The header photo is loaded straight from the "imgUrl" extra, independent of the resume
        // request.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imgUrl"), (ImageView) findViewById(R.id.person_logo));
        resumeLayout = findViewById(R.id.person_resume);
        bottomLayout = findViewById(R.id.person_bottom);
        scrollView = findViewById(R.id.person_scroll);
        nameView = (TextView) findViewById(R.id.person_name);
        profileView = (TextView) findViewById(R.id.person_profile);
        photoLayout = (LinearLayout) findViewById(R.id.person_photos);
        scrollView.setOnTouchListener(new ScrollTouchListener3(this));
        findViewById(R.id.person_chat).setOnClickListener(new PersonChatClickListener(this));
        findViewById(R.id.person_call).setOnClickListener(new CallPhoneClickListener(this));

        View menu = getLayoutInflater().inflate(R.layout.popup_person_menu, null);
        // Full width, content height, and focusable, so the popup takes focus while it is shown.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.findViewById(R.id.person_menu_report).setOnClickListener(new ReportClickListener2(this));
        menu.findViewById(R.id.person_menu_settings).setOnClickListener(new SettingsClickListener(this));
        menu.findViewById(R.id.person_menu_cancel).setOnClickListener(new DismissClickListener2(this));
        final View more = findViewById(R.id.person_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown below the more button each time it is tapped.
                popupWindow.showAsDropDown(more);
            }
        });

        // The dialog is built once here and only shown or dismissed later, so its texts and
        // listeners stay as set.
        reportDialog = new Dialog(this);
        reportDialog.setContentView(R.layout.dialog_change_choice);
        ((TextView) reportDialog.findViewById(R.id.choice_first)).setText("举报该用户");
        // The layout's second choice is hidden, leaving only the report choice and cancel.
        reportDialog.findViewById(R.id.choice_second).setVisibility(View.GONE);
        reportDialog.findViewById(R.id.choice_first).setOnClickListener(new ReportConfirmClickListener(this));
        reportDialog.findViewById(R.id.choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
        // This control opens the report dialog directly.
        findViewById(R.id.person_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.show();
            }
        });
        // Asked for once the page has opened.
        new Handler().postDelayed(new ResumePreviewTask(this), 300);
    }
}
