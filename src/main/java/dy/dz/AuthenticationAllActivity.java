/*
 * Lets a user photograph or pick a certificate image, crop it, show it in the front or back card
 * slot and upload it, while also showing the review state and a validity-date picker. onCreate
 * asks the server for the existing authentication record and builds one file URI that the camera,
 * crop and gallery paths all share. It then styles the submit button from the state string passed
 * in the intent. A picked photo moves from the sheet dialog's listeners through onActivityResult,
 * decodeUri and handleSelectedImage to uploadCertificates, and network results arrive on Handler
 * subclasses. Listener and handler classes in another package reach the private state only through
 * the static accessors.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.Authentication;
import dy.bean.CertificateResp;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.Common;
import dy.util.ImageDispose;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import dy.view.WheelMainCompany;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CertificateResultHandler;
import unnamed.DialogCancelClickListener2;
import unnamed.PickGalleryListener;
import unnamed.CameraCaptureClickListener;
import unnamed.DialogDismissClickListener2;
import unnamed.DateConfirmClickListener;
import unnamed.DateUpdateEventListener;
import unnamed.SubmitResultHandler;
import unnamed.AuthenticationDetailHandler;
import unnamed.AuthenticationCloseClickListener;
import unnamed.TipClickListener;
import unnamed.CertificateTypeOneClickListener;
import unnamed.CertificateTypeTwoClickListener;
import unnamed.OpenDatePickerClickListener;
import unnamed.SubmitCompanyAuthClickListener;

public class AuthenticationAllActivity extends BaseActivity {
    private Authentication authentication;
    private TextView titleText;
    private ImageView hintIcon;
    private ScrollView scrollView;
    private TextView dateView;
    private EditText inputEdit;
    private ImageView frontImage;
    private ImageView frontHint;
    private ImageView backImage;
    private ImageView backHint;
    private TextView tipView;
    private DisplayImageOptions displayOptions;
    private Animation fadeIn;
    private String logoPath;

    // 设置日期
    private WheelMainCompany datePicker;
    private Uri imageUri;
    private String savedPhotoPath;
    private BootstrapButton submitButton;
    private String authState;
    private String imageUrl = "";
    /**
     * Holds one slot, so handleSelectedImage only works when the stored certificate number is "0";
     * the slot holds the path of the cropped file, which deleteTempFiles later removes.
     */
    private String[] photoPaths = new String[1];
    /**
     * Chooses the slot: 1 puts the image in the front view and uploads it as "photo1", and any
     * other value uses the back view and "photo4".
     */
    private int certificateType = 0;
    private int cropStep = 0;
    private int pickStep = 0;
    private Bitmap bitmap;
    private String picturePath;
    private String fileTag;
    private Uri photoUri;
    /**
     * Receives the result of the photo upload started in uploadCertificates.
     */
    private Handler uploadHandler = new CertificateResultHandler(this);
    /**
     * Not used inside this class; it is handed to the submit listener through getCertHandler.
     */
    private Handler certHandler = new SubmitResultHandler(this);
    /**
     * Receives the authentication record requested in onCreate.
     */
    private Handler authListHandler = new AuthenticationDetailHandler(this);

    // Accessors for the listeners and handlers in package unnamed
    public static Authentication getAuthentication(AuthenticationAllActivity a) {
        return a.authentication;
    }

    public static Authentication setAuthentication(AuthenticationAllActivity a, Authentication v) {
        return a.authentication = v;
    }

    public static EditText getInputEdit(AuthenticationAllActivity a) {
        return a.inputEdit;
    }

    public static TextView getDateView(AuthenticationAllActivity a) {
        return a.dateView;
    }

    public static ImageView getFrontImage(AuthenticationAllActivity a) {
        return a.frontImage;
    }

    public static ImageView getBackImage(AuthenticationAllActivity a) {
        return a.backImage;
    }

    /**
     * This getter and getDisplayLoader return the same inherited loader instance.
     */
    public static ImageLoader getPhotoLoader(AuthenticationAllActivity a) {
        return a.imageLoader;
    }

    public static ImageLoader getDisplayLoader(AuthenticationAllActivity a) {
        return a.imageLoader;
    }

    public static int getCertificateType(AuthenticationAllActivity a) {
        return a.certificateType;
    }

    public static int setCertificateType(AuthenticationAllActivity a, int v) {
        return a.certificateType = v;
    }

    public static int getCropStep(AuthenticationAllActivity a) {
        return a.cropStep;
    }

    public static int setCropStep(AuthenticationAllActivity a, int v) {
        return a.cropStep = v;
    }

    public static int getPickStep(AuthenticationAllActivity a) {
        return a.pickStep;
    }

    public static int setPickStep(AuthenticationAllActivity a, int v) {
        return a.pickStep = v;
    }

    public static String getPicturePath(AuthenticationAllActivity a) {
        return a.picturePath;
    }

    public static String setPicturePath(AuthenticationAllActivity a, String v) {
        return a.picturePath = v;
    }

    public static String getFileTag(AuthenticationAllActivity a) {
        return a.fileTag;
    }

    public static String setFileTag(AuthenticationAllActivity a, String v) {
        return a.fileTag = v;
    }

    public static String buildFileTag(AuthenticationAllActivity a) {
        return a.createFileTag();
    }

    public static String getImageUrl(AuthenticationAllActivity a) {
        return a.imageUrl;
    }

    public static String setImageUrl(AuthenticationAllActivity a, String v) {
        return a.imageUrl = v;
    }

    public static Uri getImageUri(AuthenticationAllActivity a) {
        return a.imageUri;
    }

    public static Uri setImageUri(AuthenticationAllActivity a, Uri v) {
        return a.imageUri = v;
    }

    public static Uri getPhotoUri(AuthenticationAllActivity a) {
        return a.photoUri;
    }

    public static WheelMainCompany getDatePicker(AuthenticationAllActivity a) {
        return a.datePicker;
    }

    /**
     * All three map getters return the same inherited map, so a parameter put through one is seen
     * by the others and by the request sent in onCreate.
     */
    public static java.util.LinkedHashMap<String, String> getRequestParams(AuthenticationAllActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getFormParams(AuthenticationAllActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getParamMap(AuthenticationAllActivity a) {
        return a.map;
    }

    public static Handler getCertHandler(AuthenticationAllActivity a) {
        return a.certHandler;
    }

    public static void openPhotoDialog(AuthenticationAllActivity a) {
        a.showPhotoDialog();
    }

    public static void openDateDialog(AuthenticationAllActivity a) {
        a.showDateDialog();
    }

    public static void applyTextStyle(AuthenticationAllActivity a, TextView textView, String text, int color) {
        a.setStyledText(textView, text, color);
    }

    public static void clearPhotoFiles(AuthenticationAllActivity a) {
        a.deleteTempFiles();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_authentication_all);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty URI or a failed load shows the add icon, and images are cached in memory and on
        // disk.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_add)
                .showImageOnFail(R.drawable.icon_add).cacheInMemory(true).cacheOnDisc(true).build();
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // Fills the shared map with the stored user id before it is posted with the list request.
        map.put("uid", SharedPreferenceUtil.getInfoString(this, "dz_uid"));
        CommonController.getInstance().post("http://api.jobs.example/FastRecruit/getAuthenticationList", map, this,
                authListHandler, Authentication.class);

        // The tag makes the file name differ between runs, so a new capture does not reuse an
        // earlier file.
        fileTag = createFileTag();
        // Points at a file directly under external storage, named by the tag plus a fixed suffix;
        // the same string also backs imageUri and photoUri.
        imageUrl = "file://" + Environment.getExternalStorageDirectory() + "/" + fileTag + "xiaoma.jpg";
        imageUri = Uri.parse(imageUrl);
        // Because photoUri parses the same string, camera, crop and gallery results all read and
        // write one file.
        photoUri = Uri.parse(imageUrl);
        // submitButton and authState must already be set by init() before this point, or these
        // branches throw or never match; a null state matches none of them and leaves the button
        // as laid out.
        if ("1".equals(authState)) {
            submitButton.setEnabled(false);
            submitButton.setBootstrapBrand(DefaultBootstrapBrand.SECONDARY);
            submitButton.setText("审核中");
        }

        // In this state the button is disabled, both hint icons are hidden and both card slots
        // stop taking clicks, so the images cannot be replaced.
        if ("2".equals(authState)) {
            submitButton.setEnabled(false);
            submitButton.setBootstrapBrand(DefaultBootstrapBrand.INFO);
            submitButton.setText("审核已通过");
            frontHint.setVisibility(View.GONE);
            backHint.setVisibility(View.GONE);
            findViewById(R.id.card_a).setEnabled(false);
            findViewById(R.id.card_b).setEnabled(false);
            findViewById(R.id.company_picture1).setVisibility(View.INVISIBLE);
            findViewById(R.id.company_picture2).setVisibility(View.INVISIBLE);
        }

        // This state re-enables the button so the user can upload again.
        if ("3".equals(authState)) {
            submitButton.setEnabled(true);
            submitButton.setBootstrapBrand(DefaultBootstrapBrand.WARNING);
            submitButton.setText("重新上传");
        }

    }

    @Override
    public void init() {
        // The state and logo come from intent extras; a missing extra leaves the field null.
        authState = getIntent().getStringExtra("state1");
        logoPath = getIntent().getStringExtra("logo1");
        titleText = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.degree);
        titleText.setText("身份认证");
        hintIcon = (ImageView) findViewById(R.id.iv_close);
        scrollView = (ScrollView) findViewById(R.id.sv_intent);
        hintIcon.setVisibility(View.VISIBLE);
        hintIcon.setOnClickListener(new AuthenticationCloseClickListener(this));
        inputEdit = (EditText) findViewById(R.id.input_code);
        frontImage = (ImageView) findViewById(R.id.card1_picture);
        frontHint = (ImageView) findViewById(R.id.card1_hint);
        backHint = (ImageView) findViewById(R.id.card2_hint);
        backImage = (ImageView) findViewById(R.id.card2_picture);
        tipView = (TextView) findViewById(R.id.tv_account_question);
        tipView.setOnClickListener(new TipClickListener(this));
        // The two card slots get separate listeners, which set certificateType through the
        // accessor before the photo dialog opens.
        findViewById(R.id.card_a).setOnClickListener(new CertificateTypeOneClickListener(this));
        findViewById(R.id.card_b).setOnClickListener(new CertificateTypeTwoClickListener(this));
        findViewById(R.id.tv_up_time).setOnClickListener(new OpenDatePickerClickListener(this));
        submitButton = (BootstrapButton) findViewById(R.id.submit_button4);
        submitButton.setOnClickListener(new SubmitCompanyAuthClickListener(this));
    }

    // 营业证
    private void showPhotoDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_main, null);
        final Dialog dialog = new Dialog(this, R.style.ActionSheet);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Sets y to the full display height, and the width is made to fill the screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.FILL_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClickListener2(this, dialog));
        view.findViewById(R.id.text_fromalbum).setOnClickListener(new PickGalleryListener(this, dialog));
        view.findViewById(R.id.text_takephoto).setOnClickListener(new CameraCaptureClickListener(this, dialog));
        // Applies the changed layout parameters to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可取消
        dialog.show(); // 显示对话框
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Sends the camera output to the crop screen, which answers with request code 3.
                case 1: // 拍照返回，裁剪图片
                    cropImage(imageUri, 750, 500, 3);
                        break;

                // 裁剪完成
                case 3:
                    // The crop wrote its result back into the file behind imageUri, so it is
                    // decoded from there; savedPhotoPath only keeps the copy's path for logging.
                    if (imageUri != null) {
                        bitmap = decodeUri(imageUri);
                        Log.i("aab", "CROP_BIG_PICTURE imageUri" + imageUri);
                        savedPhotoPath = ImageDispose.saveMyBitmap(bitmap, "photo.jpg");
                        // 设置选择的图片
                        handleSelectedImage(imageUri);
                    }
                    break;
                // 相册选图
                case 5:
                    // The gallery path decodes and shows photoUri, which names the same file as
                    // imageUri.
                    if (imageUri != null) {
                        bitmap = decodeUri(photoUri);
                        Log.i("aab", "CHOOSE_BIG_PICTURE imageUriPhoto" + photoUri);
                        savedPhotoPath = ImageDispose.saveMyBitmap(bitmap, "photo.jpg");
                        // 设置选择的图片
                        handleSelectedImage(photoUri);
                    }
                    break;
            }
        }
    }

    /**
     * Returns null when the URI cannot be opened or the stream is not a decodable image; the
     * stream is closed in every case.
     */
    private Bitmap decodeUri(Uri selectedImage) {
        Bitmap tmpBitmap=null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(selectedImage);
            tmpBitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tmpBitmap;
    }

    /**
     * Starts the system crop action on the given URI and has it write the JPEG result back to that
     * same URI.
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode){

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);

        intent.putExtra("output", uri);
        // With return-data false the cropped image is not returned inside the result intent; it is
        // only saved to the output URI.
        intent.putExtra("return-data", false);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);
    }

    // 显示证件
    private void handleSelectedImage(Uri uri) {
        // The certificate number is read from shared preferences, where other code must store it;
        // a null or non-numeric value makes Integer.valueOf throw NumberFormatException.
        String whichString=SharedPreferenceUtil.getInfoString(this,"certificate_number");
        Log.i("aad","whichString ===>"+whichString);
        int index=Integer.valueOf(whichString);
        // Any index other than 0 throws ArrayIndexOutOfBoundsException here, because photoPaths
        // has one element.
        photoPaths[index] =uri.getPath();
        Log.i("aab","pathString ="+savedPhotoPath);
        Log.i("aab","uri.getPath() ="+uri.getPath());
        Log.i("aab","path ="+imageUrl);

        // Only index 0 shows the image and starts an upload; no other case exists.
        switch (index) {
            case 0:
                // 显示营业执照
                if (certificateType == 1) {
                    imageLoader.displayImage(uri.toString(),frontImage, displayOptions);
                    frontHint.setVisibility(View.GONE);
                } else {
                    imageLoader.displayImage(uri.toString(), backImage,displayOptions);
                    backHint.setVisibility(View.GONE);
                }
                uploadCertificates();
                break;
        }
    }

    // 上传营业执照照片
    private void uploadCertificates() {
        // An empty or null path shows a toast and sends nothing.
        if (TextUtils.isEmpty(photoPaths[0])) {
            MentionUtil.showToast(this, "请上传营业执照");
        } else {
            List<UploadImageInfo> list = new ArrayList<>();
            // Builds a one-item list because only one photo slot exists.
            for (int i = 0; i < 1; i++) {
                UploadImageInfo imageInfo = new UploadImageInfo();
                if (certificateType == 1) {
                    imageInfo.imageName = "photo1";
                } else {
                    imageInfo.imageName = "photo4";
                }
                imageInfo.imagePath = photoPaths[i];
                list.add(imageInfo);
            }
            // Uploads the list as multipart data; the response is parsed as CertificateResp and
            // delivered to uploadHandler.
            CommonController.getInstance().LiteHttp("http://api.jobs.example/FastRecruit/addCAuthPhoto",
                    this, uploadHandler, list, CertificateResp.class);
        }

    }
    // 生成图片 文件名
    private String createFileTag() {
        // The tag is "X", then month, day, hour, minute and second as two digits each, which gives
        // ten digits.
        String tag = "X" + new SimpleDateFormat("MMddHHmmss").format(new Date());
        // Math.random() * 89 + 10 lies in [10, 99), so the cast always adds two digits from 10 to
        // 98 and the tag is 13 characters long.
        return tag + String.valueOf((int) (Math.random() * 89 + 10));
    }
    @Override
    public void onBackPressed() {
        // Removes the cropped file before leaving, so no photo stays in external storage after the
        // screen closes.
        deleteTempFiles();
        finish();
        super.onBackPressed();
    }
    private void deleteTempFiles() {
        // Skips empty slots and files that no longer exist; the result of delete is not checked.
        for (int i = 0; i < photoPaths.length; i++) {
            if (!TextUtils.isEmpty(photoPaths[i])) {
                File file = new File(photoPaths[i]);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
    // 日期选择
    private void showDateDialog() {
        View dateView = getLayoutInflater().inflate(R.layout.dialog_noexperience, null);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        ImageView closeView = (ImageView) dateView.findViewById(R.id.iv_birthday_close);
        closeView.setVisibility(View.VISIBLE);
        TextView completeView = (TextView) dateView.findViewById(R.id.tv_title);
        completeView.setText("设置有效期");
        completeView.setOnClickListener(new DialogDismissClickListener2(this, dialog));
        final TextView dateText = (TextView) dateView.findViewById(R.id.tv_birth_day_text);
        dateText.setTypeface(Common.getTypeFace(this));
        dateView.findViewById(R.id.tv_ok).setOnClickListener(new DateConfirmClickListener(this,dialog));
        datePicker = new WheelMainCompany(dateView, new DateUpdateEventListener(this,dateText),this);

        // Reads the activity's date field, because this method's local dateView hides the field of
        // the same name.
        String whichString=this.dateView.getText().toString();
        // When the field still shows its placeholder, the dialog opens on a preset day; offsets
        // (1, 6, 14) select that same day under the offset rule described below.
        if(whichString.equals("请选择")){
            dateText.setText("2017-07-15");
            datePicker.initDateTimePicker(1, 6, 14);

        }else {
            String[] elseString=whichString.split("-");
            dateText.setText(whichString);
            // Picker arguments are offsets: year minus the picker's start year 2016, month and day
            // minus one. For example, "2020-03-05" gives (4, 2, 4). The text must be exactly three numeric parts
            // separated by "-". Fewer parts throw ArrayIndexOutOfBoundsException, and a
            // non-numeric part throws NumberFormatException.
            datePicker.initDateTimePicker(Integer.parseInt(elseString[0])-WheelMainCompany.START_YEAR,Integer.parseInt(elseString[1])-1,Integer.parseInt(elseString[2])-1);
        }
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.FILL_PARENT;
        lp.height = ViewGroup.LayoutParams.FILL_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    // 设置文本颜色及动画
    private void setStyledText(TextView textView, String text, int color) {
        // Every call reuses the one fadeIn animation loaded in onCreate.
        textView.setText(text);
        textView.setTextColor(color);
        textView.startAnimation(fadeIn);
    }

}
