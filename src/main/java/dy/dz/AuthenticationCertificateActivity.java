/*
 * Shows the business licence photo on file, lets the user take a new one with the camera when its
 * check state allows it, and uploads that photo. init displays the logo1 image and wires the
 * buttons. handleCertificateAction decides from state1 whether the photo dialog appears.
 * onActivityResult uploads whatever imageUri holds when request 1 returns OK, and clearCertificate
 * empties the path and Uri so no upload follows until a new Uri is set. Static accessors give
 * outside classes access to imageName, imagePath and imageUri.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.CertificateResp;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import unnamed.CertificateActionListener;
import unnamed.CertificateClearListener;
import unnamed.CertificateClearSecondListener;
import unnamed.CertificateCloseListener;
import unnamed.CertificateDialogCancelListener;
import unnamed.CertificateHandler;
import unnamed.CertificatePhotoListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 添加证书: a photo of the business licence is taken and uploaded as photo1 (extras logo1: the one on file, state1: its check state). */
public class AuthenticationCertificateActivity extends BaseActivity {

    private ImageView certificateImage;
    private String imageName;
    private String imagePath;
    private Uri imageUri;
    /**
     * Bound to this activity when it is constructed; the upload in onActivityResult delivers its
     * CertificateResp reply to this handler.
     */
    private final Handler certificateHandler = new CertificateHandler(this);

    public static String createImageName(AuthenticationCertificateActivity a) {
        // Builds "X", then the current time as ten digits (month, day, hour, minute, second), then
        // a number from 10 to 98. Math.random()*89 stays below 89, so adding 10 and truncating
        // gives at most 98; a random value of 0.5 gives 44.5 + 10 = 54.
        return "X" + new SimpleDateFormat("MMddHHmmss").format(new Date()) + (int) (Math.random() * 89 + 10);
    }

    public static String getImageName(AuthenticationCertificateActivity a) {
        return a.imageName;
    }

    public static String setImageName(AuthenticationCertificateActivity a, String v) {
        return a.imageName = v;
    }

    public static String getImagePath(AuthenticationCertificateActivity a) {
        return a.imagePath;
    }

    public static String setImagePath(AuthenticationCertificateActivity a, String v) {
        return a.imagePath = v;
    }

    public static Uri getImageUri(AuthenticationCertificateActivity a) {
        return a.imageUri;
    }

    public static Uri setImageUri(AuthenticationCertificateActivity a, Uri v) {
        return a.imageUri = v;
    }

    /** Offers taking the licence's photo, unless it is under review or passed. */
    public static void handleCertificateAction(AuthenticationCertificateActivity a) {
        String state = a.getIntent().getStringExtra("state1");
        // Only "1" (under review) and "2" (passed) block the dialog; a missing extra, "0" or any
        // other value falls through to it.
        if ("1".equals(state) || "2".equals(state)) {
            MentionUtil.showToast(a, "1".equals(state) ? "营业执照审核中" : "营业执照已认证");
            return;
        }
        View view = a.getLayoutInflater().inflate(R.layout.dialog_main, null);
        Dialog dialog = new Dialog(a, R.style.ActionSheet);
        dialog.setContentView(view);
        // The album choice is hidden, so the action sheet offers only the camera and cancel.
        view.findViewById(R.id.text_fromalbum).setVisibility(View.GONE);
        view.findViewById(R.id.text_takephoto).setOnClickListener(new CertificatePhotoListener(a, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CertificateDialogCancelListener(a, dialog));
        dialog.show();
    }

    public static void clearCertificate(AuthenticationCertificateActivity a) {
        // With imageUri null, onActivityResult skips the upload until a new Uri is set.
        a.imagePath = null;
        a.imageUri = null;
        a.certificateImage.setImageResource(R.drawable.icon_add);
    }

    public static void onCertificateSaved(AuthenticationCertificateActivity a) {
        MentionUtil.showToast(a, "提交成功,我们会在三个工作日审核完成");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_authentication_certificate);
    }

    @Override
    public void init() {
        certificateImage = (ImageView) findViewById(R.id.iv_certificate);
        String logo = getIntent().getStringExtra("logo1");
        // TextUtils.isEmpty covers both a missing and an empty extra; in either case the layout's
        // own image stays.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.getInstance().displayImage(logo, certificateImage);
        }
        findViewById(R.id.iv_back).setOnClickListener(new CertificateCloseListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new CertificateActionListener(this));
        findViewById(R.id.iv_clear).setOnClickListener(new CertificateClearListener(this));
        findViewById(R.id.tv_reset).setOnClickListener(new CertificateClearSecondListener(this));
    }

    /** The photo taken is shown and uploaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera; a cancelled shot, or a Uri emptied by clearCertificate,
        // uploads nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && imageUri != null) {
            imageLoader.displayImage(imageUri.toString(), certificateImage);
            List<UploadImageInfo> list = new ArrayList<UploadImageInfo>();
            UploadImageInfo info = new UploadImageInfo();
            // The single upload part is sent under the name photo1, with the Uri's path component
            // as its file path.
            info.imageName = "photo1";
            info.imagePath = imageUri.getPath();
            list.add(info);
            // The reply is parsed as CertificateResp and delivered to certificateHandler;
            // onCertificateSaved only shows the success toast and is not called from here.
            CommonController.getInstance().LiteHttp("http://api.jobs.example/FastRecruit/addCAuthPhoto", this, certificateHandler, list, CertificateResp.class);
        }
    }
}
