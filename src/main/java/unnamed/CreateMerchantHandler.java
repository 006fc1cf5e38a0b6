/*
 * Handles the reply to a store-creation request for one of two screens, chosen by which
 * constructor ran. For DzSelectedMerchantTypeActivity, a reply with code 1 records the intent's
 * title in the activity's merchant map and closes it; otherwise the error is toasted. For
 * FinishInfoActivity, a successful reply starts the follow-up requests: store and job photo
 * uploads tied to the new merchant id, then the company authentication request, whose reply goes
 * to the activity's auth handler. The activity's parameter maps are filled here just before that
 * request.
 */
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
import java.util.TimerTask;
import dy.bean.CreatMerchantResp;
import dy.dz.DzSelectedMerchantTypeActivity;

public class CreateMerchantHandler extends Handler {
	/**
	 * Null when this handler was constructed for FinishInfoActivity.
	 */
	final DzSelectedMerchantTypeActivity activity;

	// Set instead of activity when the sign-up screen saves its store.
	final FinishInfoActivity finishInfoActivity;

	public CreateMerchantHandler(DzSelectedMerchantTypeActivity activity) {
		this.activity = activity;
		this.finishInfoActivity = null;
	}

	public CreateMerchantHandler(FinishInfoActivity activity) {
		this.activity = null;
		this.finishInfoActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The FinishInfoActivity case is checked first because activity is null there.
		if (finishInfoActivity != null) {
			handleFinishInfo(msg);
			return;
		}
		CreatMerchantResp r = (CreatMerchantResp) msg.obj;

		if (r.code == 1) {
			// The stored title comes from this activity's own "title" intent extra.
			DzSelectedMerchantTypeActivity.getMerchantMap(activity).put("merchantTitle",
					activity.getIntent().getStringExtra("title"));
			activity.finish();
		} else {
			Toast.makeText(activity, r.error, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void handleFinishInfo(Message msg) {
		final FinishInfoActivity activity = finishInfoActivity;
		CreatMerchantNewResp resp = (CreatMerchantNewResp) msg.obj;
		if (resp.success == 1) {
			// Photos are uploaded only for a non-empty list. Each upload uses a plain Handler
			// whose default handleMessage ignores the reply.
			if (FinishInfoActivity.getMerchantPhotos(activity) != null && FinishInfoActivity.getMerchantPhotos(activity).size() > 0) {
				LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
				urlParams.put("type", "merchant");
				urlParams.put("merchant_id", resp.list.merchant_id);
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
				for (int i = 0; i < FinishInfoActivity.getMerchantPhotos(activity).size(); i++) {
					UploadImageInfo uploadImageInfo = new UploadImageInfo();
					// Images are named by their index, so three photos become logo0, logo1 and
					// logo2. The job photos reuse the same names under type "job".
					uploadImageInfo.imageName = "logo" + i;
					uploadImageInfo.imagePath = FinishInfoActivity.getMerchantPhotos(activity).get(i).logo;
					uploadImageInfos.add(uploadImageInfo);
				}
				Log.i("aab", "uploadImageInfos.size() = "
						+ uploadImageInfos.size());
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/addMerchantPhotos",
						activity, new Handler(), uploadImageInfos, urlParams,
						BaseBean.class);
			}
			if (FinishInfoActivity.getJobPhotos(activity) != null && FinishInfoActivity.getJobPhotos(activity).size() > 0) {
				LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
				urlParams.put("type", "job");
				urlParams.put("merchant_id", resp.list.merchant_id);
				List<UploadImageInfo> uploadImageInfos2 = new ArrayList<UploadImageInfo>();
				for (int i = 0; i < FinishInfoActivity.getJobPhotos(activity).size(); i++) {
					UploadImageInfo uploadImageInfo = new UploadImageInfo();
					uploadImageInfo.imageName = "logo" + i;
					uploadImageInfo.imagePath = FinishInfoActivity.getJobPhotos(activity).get(i).logo;
					uploadImageInfos2.add(uploadImageInfo);
				}
				Log.i("aab", "uploadImageInfos.size() = "
						+ uploadImageInfos2.size());
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/addMerchantPhotos",
						activity, new Handler(), uploadImageInfos2,
						urlParams, BaseBean.class);
			}
			// The device id and OS release feed the "openudid" and "os" parameters below.
			TelephonyManager tm = (TelephonyManager) (activity
					.getSystemService(Context.TELEPHONY_SERVICE));
			String openudid = tm.getDeviceId();
			String os = Build.VERSION.RELEASE;
			// Each value goes into its own single-entry map held by the activity. How those maps
			// make up the upload and post parameters is decided by the activity.
			FinishInfoActivity.getOsParams(activity).put("os", os);
			FinishInfoActivity.getVersionParams(activity).put("version",
					Common.getVersionName(activity));
			FinishInfoActivity.getTrueNameParams(activity).put("true_name", FinishInfoActivity.getTrueName(activity));
			FinishInfoActivity.getBirthdayParams(activity).put("birthday", FinishInfoActivity.getBirthday(activity));
			FinishInfoActivity.getAgeParams(activity).put("age", FinishInfoActivity.getAge(activity));
			FinishInfoActivity.getPositionParams(activity).put("position_id", FinishInfoActivity.getPositionId(activity));
			FinishInfoActivity.getClientTypeParams(activity).put("client_type", "android");
			FinishInfoActivity.getChannelParams(activity).put("channel", Common.getChanel(activity));
			FinishInfoActivity.getGenderParams(activity).put("gender", FinishInfoActivity.getGender(activity));
			FinishInfoActivity.getOpenudidParams(activity).put("openudid", openudid);
			FinishInfoActivity.getLatParams(activity).put("lat",
					SharedPreferenceUtil.getInfoString(activity, "curLat"));
			FinishInfoActivity.getLngParams(activity).put("lng",
					SharedPreferenceUtil.getInfoString(activity, "curLng"));
			FinishInfoActivity.getAddressParams(activity).put("address",
					SharedPreferenceUtil.getInfoString(activity, "address"));
			Log.i("aab", "hasChange = " + FinishInfoActivity.hasChange(activity));
			Log.i("aab", "pathString = " + FinishInfoActivity.getLogoPath(activity));
			// A single image named "logo" carries the logo path. It is sent only on the multipart
			// branch below.
			List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
			UploadImageInfo uploadImageInfo = new UploadImageInfo();
			uploadImageInfo.imageName = "logo";
			uploadImageInfo.imagePath = FinishInfoActivity.getLogoPath(activity);
			uploadImageInfos.add(uploadImageInfo);
			FinishInfoActivity.getCompanyIdParams(activity).put("company_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
			FinishInfoActivity.getUserIdParams(activity).put("user_id", SharedPreferenceUtil.getInfoString(activity, "userId"));
			FinishInfoActivity.getUidParams(activity).put("uid", SharedPreferenceUtil.getInfoString(activity, "dz_uid"));
			// When hasChange is true the request is a multipart upload with the logo and the
			// upload parameters; otherwise it is a plain post with the post parameters. Both reply
			// to the activity's auth handler as CheckCodeResp.
			if (FinishInfoActivity.hasChange(activity)) {
				CommonController.getInstance().postTopic(
						"http://api.recruit.example/FastRecruit/authenticationInfoCompany",
						activity, FinishInfoActivity.getAuthHandler(activity), uploadImageInfos,
						FinishInfoActivity.getUploadParams(activity), CheckCodeResp.class);
			} else {
				CommonController.getInstance().post(
						"http://api.recruit.example/FastRecruit/authenticationInfoCompany",
						FinishInfoActivity.getPostParams(activity), activity, FinishInfoActivity.getAuthHandler(activity), CheckCodeResp.class);
			}
			// After 5000 ms a ResultDelayTask built on this handler runs once on the timer's
			// background thread. The finally block cancels the timer even if the task throws, so
			// that thread ends.
			final Timer timer = new Timer();
			final ResultDelayTask task = new ResultDelayTask(this);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						task.run();
					} finally {
						timer.cancel();
					}
				}
			}, 5000);
		} else {
			// On failure nothing is uploaded and no timer starts.
			Toast.makeText(activity, resp.error, Toast.LENGTH_SHORT).show();
		}
	}
}
