/*
 * Lets the user photograph a calling card and uploads the photo at once from onActivityResult,
 * while the card on file is shown from logo2. Taking a photo is refused while state2 is 1 or 2.
 * The image name, path and URI are held in fields that the static getters and setters let outside
 * code read and replace. chooseCardImage opens an action sheet with only take-photo and cancel,
 * and the upload reply goes to CallingCardResultHandler.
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
import unnamed.CallingCardBackClickListener;
import unnamed.CallingCardDialogCancelClickListener;
import unnamed.CallingCardPhotoListener;
import unnamed.CallingCardResultHandler;
import unnamed.ClearCallingCardClickListener;
import unnamed.ResetCallingCardClickListener;
import unnamed.SelectCallingCardClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 名片认证: a photo of the calling card is taken and uploaded as photo4 (extras logo2: the one on file, state2: its check state). */
public class AuthenticationCallingCardActivity extends BaseActivity {

    private ImageView cardImage;
    private String imageName;
    private String imagePath;
    private Uri imageUri;
    private final Handler resultHandler = new CallingCardResultHandler(this);

    public static String createImageName(AuthenticationCallingCardActivity a) {
        // The name is "C", then ten digits for month, day, hour, minute and second, then a random
        // number from 10 to 98, 13 characters in all. Math.random() * 89 + 10 lies in [10, 99),
        // and the cast truncates it.
        return "C" + new SimpleDateFormat("MMddHHmmss").format(new Date()) + (int) (Math.random() * 89 + 10);
    }

    public static String getImageName(AuthenticationCallingCardActivity a) {
        return a.imageName;
    }

    public static String setImageName(AuthenticationCallingCardActivity a, String v) {
        return a.imageName = v;
    }

    public static String getImagePath(AuthenticationCallingCardActivity a) {
        return a.imagePath;
    }

    public static String setImagePath(AuthenticationCallingCardActivity a, String v) {
        return a.imagePath = v;
    }

    public static Uri getImageUri(AuthenticationCallingCardActivity a) {
        return a.imageUri;
    }

    public static Uri setImageUri(AuthenticationCallingCardActivity a, Uri v) {
        return a.imageUri = v;
    }

    /** Offers taking the card's photo, unless it is under review or passed. */
    public static void chooseCardImage(AuthenticationCallingCardActivity a) {
        String state = a.getIntent().getStringExtra("state2");
        // States "1" and "2" stop here with their own toast; any other value, or none, opens the
        // sheet.
        if ("1".equals(state) || "2".equals(state)) {
            MentionUtil.showToast(a, "1".equals(state) ? "名片审核中" : "名片已认证");
            return;
        }
        View view = a.getLayoutInflater().inflate(R.layout.dialog_main, null);
        Dialog dialog = new Dialog(a, R.style.ActionSheet);
        dialog.setContentView(view);
        // The album entry is hidden, so only taking a photo or cancelling is offered.
        view.findViewById(R.id.text_fromalbum).setVisibility(View.GONE);
        view.findViewById(R.id.text_takephoto).setOnClickListener(new CallingCardPhotoListener(a, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CallingCardDialogCancelClickListener(a, dialog));
        dialog.show();
    }

    public static void clearCardImages(AuthenticationCallingCardActivity a) {
        // Only the in-memory path and URI are dropped and the placeholder shown; nothing is sent
        // to the server.
        a.imagePath = null;
        a.imageUri = null;
        a.cardImage.setImageResource(R.drawable.icon_add);
    }

    public static void saveSuccess(AuthenticationCallingCardActivity a) {
        MentionUtil.showToast(a, "提交成功,我们会在三个工作日审核完成");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_authentication_calling_card);
    }

    @Override
    public void init() {
        cardImage = (ImageView) findViewById(R.id.iv_card);
        String logo = getIntent().getStringExtra("logo2");
        // Nothing is loaded when logo2 is missing or empty, so the layout's image stays.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.getInstance().displayImage(logo, cardImage);
        }
        findViewById(R.id.iv_back).setOnClickListener(new CallingCardBackClickListener(this));
        cardImage.setOnClickListener(new SelectCallingCardClickListener(this));
        findViewById(R.id.iv_clear).setOnClickListener(new ClearCallingCardClickListener(this));
        findViewById(R.id.tv_reset).setOnClickListener(new ResetCallingCardClickListener(this));
    }

    /** The photo taken is shown and uploaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, and only when imageUri is set, because
        // the photo is read from imageUri rather than from data.
        if (requestCode == 1 && resultCode == RESULT_OK && imageUri != null) {
            imageLoader.displayImage(imageUri.toString(), cardImage);
            List<UploadImageInfo> list = new ArrayList<UploadImageInfo>();
            UploadImageInfo info = new UploadImageInfo();
            // The upload's only part is named photo4. imagePath takes the URI's path component,
            // which CommonController opens as a File.
            info.imageName = "photo4";
            info.imagePath = imageUri.getPath();
            list.add(info);
            // LiteHttp adds the token and shows a progress dialog, and no other fields go with the
            // image.
            CommonController.getInstance().LiteHttp("http://api.jobs.example/FastRecruit/addCAuthPhoto", this, resultHandler, list, CertificateResp.class);
        }
    }
}
