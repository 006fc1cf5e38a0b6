/*
 * Handles the reply to the merchant save request, with msg.obj holding a CreatMerchantNewResp. On
 * success it uploads the activity's merchant photos and job photos in two separate multipart posts
 * tied to the new merchant id, posts a creation event on the default EventBus, and finishes the
 * activity. On failure it shows the response message and keeps the screen open. The photo lists
 * are read again from the activity through static accessors on each check and each loop pass.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.bean.CreatMerchantNewResp;
import dy.bean.CreatMerchantSuccessEvent;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.dz.CreatMerchantActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreatMerchantResultHandler extends Handler{

    final CreatMerchantActivity activity;

    public CreatMerchantResultHandler(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CreatMerchantNewResp resp = (CreatMerchantNewResp) msg.obj;
        if (resp.success == 1){

            // The merchant upload is skipped when its list is null or empty, and the job list is
            // checked on its own below, so either batch, both or neither may be sent.
            if (CreatMerchantActivity.getMerchantPhotos(activity) != null && CreatMerchantActivity.getMerchantPhotos(activity).size() > 0){
                LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();
                mParams.put("type", "merchant");
                // The server-assigned merchant id from the save reply ties the uploaded photos to
                // the new merchant.
                mParams.put("merchant_id", resp.list.merchant_id);
                List<UploadImageInfo> uploadImageInfos = new ArrayList<>();
                for (int i = 0; i < CreatMerchantActivity.getMerchantPhotos(activity).size(); i++){
                    UploadImageInfo uploadImageInfo = new UploadImageInfo();
                    // Names follow list position, so three photos become logo0, logo1 and logo2;
                    // the job batch reuses the same names and differs only by its type parameter.
                    uploadImageInfo.imageName = "logo" + i;
                    uploadImageInfo.imagePath = CreatMerchantActivity.getMerchantPhotos(activity).get(i).logo;
                    uploadImageInfos.add(uploadImageInfo);
                }
                Log.i("aab", "uploadImageInfos.size() = " + uploadImageInfos.size());
                // The new Handler passed here does not override handleMessage, so nothing in this
                // class acts on the upload result.
                CommonController.getInstance().postTopic("http://api.backend.example/FastRecruit/addMerchantPhotos", activity, new Handler(), uploadImageInfos, mParams, BaseBean.class);
            }

            if (CreatMerchantActivity.getJobPhotos(activity) != null && CreatMerchantActivity.getJobPhotos(activity).size() > 0){
                LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();
                mParams.put("type", "job");
                mParams.put("merchant_id", resp.list.merchant_id);
                List<UploadImageInfo> uploadImageInfos = new ArrayList<>();
                for (int i = 0; i < CreatMerchantActivity.getJobPhotos(activity).size(); i++){
                    UploadImageInfo uploadImageInfo = new UploadImageInfo();
                    uploadImageInfo.imageName = "logo" + i;
                    uploadImageInfo.imagePath = CreatMerchantActivity.getJobPhotos(activity).get(i).logo;
                    uploadImageInfos.add(uploadImageInfo);
                }
                Log.i("aab", "uploadImageInfos.size() = " + uploadImageInfos.size());
                CommonController.getInstance().postTopic("http://api.backend.example/FastRecruit/addMerchantPhotos", activity, new Handler(), uploadImageInfos, mParams, BaseBean.class);
            }
            // The event is posted whether or not any photo upload was started.
            CreatMerchantSuccessEvent event = new CreatMerchantSuccessEvent();
            EventBus.getDefault().post(event);

            // When the screen came from the login flow, the trimmed title is saved into the
            // activity's login info map before closing; both branches finish the activity.
            if (TextUtils.equals(activity.getIntent().getStringExtra("from"), "login")){
                CreatMerchantActivity.getLoginInfo(activity).put("merchantTitle", CreatMerchantActivity.getMerchantTitleView(activity).getText().toString().trim());
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            // On failure the screen stays open so the user can correct the form and submit again.
            Toast.makeText(activity, resp.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
