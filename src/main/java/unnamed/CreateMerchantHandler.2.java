package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.bean.CheckCodeResp;
import dy.bean.CreatMerchantNewResp;
import dy.bean.UpdatePhoto;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.dz.FinishInfoActivity;
import dy.util.Common;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

public class CreateMerchantHandler extends Handler {
	
	final FinishInfoActivity activity;
	
	public CreateMerchantHandler(FinishInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		CreatMerchantNewResp resp = (CreatMerchantNewResp) msg.obj;
		if (resp.success == 1) {
			if (FinishInfoActivity.getMerchantPhotos(this.activity) != null && FinishInfoActivity.getMerchantPhotos(this.activity).size() > 0) {
				LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
				urlParams.put("type", "merchant");
				urlParams.put("merchant_id", resp.list.merchant_id);
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
				for (int i = 0; i < FinishInfoActivity.getMerchantPhotos(this.activity).size(); i++) {
					UploadImageInfo uploadImageInfo = new UploadImageInfo();
					uploadImageInfo.imageName = "logo" + i;
					uploadImageInfo.imagePath = FinishInfoActivity.getMerchantPhotos(this.activity).get(i).logo;
					uploadImageInfos.add(uploadImageInfo);
				}
				Log.i("aab", "uploadImageInfos.size() = "
						+ uploadImageInfos.size());
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/addMerchantPhotos",
						this.activity, new Handler(), uploadImageInfos, urlParams,
						BaseBean.class);
			}
			if (FinishInfoActivity.getJobPhotos(this.activity) != null && FinishInfoActivity.getJobPhotos(this.activity).size() > 0) {
				LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
				urlParams.put("type", "job");
				urlParams.put("merchant_id", resp.list.merchant_id);
				List<UploadImageInfo> uploadImageInfos2 = new ArrayList<UploadImageInfo>();
				for (int i = 0; i < FinishInfoActivity.getJobPhotos(this.activity).size(); i++) {
					UploadImageInfo uploadImageInfo = new UploadImageInfo();
					uploadImageInfo.imageName = "logo" + i;
					uploadImageInfo.imagePath = FinishInfoActivity.getJobPhotos(this.activity).get(i).logo;
					uploadImageInfos2.add(uploadImageInfo);
				}
				Log.i("aab", "uploadImageInfos.size() = "
						+ uploadImageInfos2.size());
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/addMerchantPhotos",
						this.activity, new Handler(), uploadImageInfos2,
						urlParams, BaseBean.class);
			}
			TelephonyManager tm = (TelephonyManager) (this.activity
					.getSystemService(Context.TELEPHONY_SERVICE));
			String openudid = tm.getDeviceId();
			String os = Build.VERSION.RELEASE;
			FinishInfoActivity.getOsParams(this.activity).put("os", os);
			FinishInfoActivity.getVersionParams(this.activity).put("version",
					Common.getVersionName(this.activity));
			FinishInfoActivity.getTrueNameParams(this.activity).put("true_name", FinishInfoActivity.getTrueName(this.activity));
			FinishInfoActivity.getBirthdayParams(this.activity).put("birthday", FinishInfoActivity.getBirthday(this.activity));
			FinishInfoActivity.getAgeParams(this.activity).put("age", FinishInfoActivity.getAge(this.activity));
			FinishInfoActivity.getPositionParams(this.activity).put("position_id", FinishInfoActivity.getPositionId(this.activity));
			FinishInfoActivity.getClientTypeParams(this.activity).put("client_type", "android");
			FinishInfoActivity.getChannelParams(this.activity).put("channel", Common.getChanel(this.activity));
			FinishInfoActivity.getGenderParams(this.activity).put("gender", FinishInfoActivity.getGender(this.activity));
			FinishInfoActivity.getOpenudidParams(this.activity).put("openudid", openudid);
			FinishInfoActivity.getLatParams(this.activity).put("lat",
					SharedPreferenceUtil.getInfoString(this.activity, "curLat"));
			FinishInfoActivity.getLngParams(this.activity).put("lng",
					SharedPreferenceUtil.getInfoString(this.activity, "curLng"));
			FinishInfoActivity.getAddressParams(this.activity).put("address",
					SharedPreferenceUtil.getInfoString(this.activity, "address"));
			Log.i("aab", "hasChange = " + FinishInfoActivity.hasChange(this.activity));
			Log.i("aab", "pathString = " + FinishInfoActivity.getLogoPath(this.activity));
			List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
			UploadImageInfo uploadImageInfo = new UploadImageInfo();
			uploadImageInfo.imageName = "logo";
			uploadImageInfo.imagePath = FinishInfoActivity.getLogoPath(this.activity);
			uploadImageInfos.add(uploadImageInfo);
			FinishInfoActivity.getCompanyIdParams(this.activity).put("company_id", SharedPreferenceUtil.getInfoString(this.activity, "companyid"));
			FinishInfoActivity.getUserIdParams(this.activity).put("user_id", SharedPreferenceUtil.getInfoString(this.activity, "userId"));
			FinishInfoActivity.getUidParams(this.activity).put("uid", SharedPreferenceUtil.getInfoString(this.activity, "dz_uid"));
			if (FinishInfoActivity.hasChange(this.activity)) {
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/authenticationInfoCompany",
						this.activity, FinishInfoActivity.getAuthHandler(this.activity), uploadImageInfos,
						FinishInfoActivity.getUploadParams(this.activity), CheckCodeResp.class);
			} else {
				CommonController.getInstance().post(
						"http://api.recruit.example/FastRecruit/authenticationInfoCompany",
						FinishInfoActivity.getPostParams(this.activity), this.activity, FinishInfoActivity.getAuthHandler(this.activity), CheckCodeResp.class);
			}
			Timer timer = new Timer();
			timer.schedule(new ResultDelayTask(this), 5000);
		} else {
			Toast.makeText(this.activity, resp.error, Toast.LENGTH_SHORT).show();
		}

	}

}
