/*
 * Submit handler for the feedback screen. It rejects blank text. Otherwise it fills the activity's
 * map with location, device and app fields plus the content, and posts it without a progress
 * dialog. It then schedules FeedbackDoneRunnable for 500 ms later to thank the user and close the
 * screen.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.FeedBackActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class FeedbackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedbackSubmitListener(FeedBackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The content is trimmed, so input made only of whitespace counts as empty.
        String content = FeedBackActivity.getContentEdit(activity).getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            MentionUtil.showToast(activity,
                    "内容不能为空");
        } else {
            // Stored coordinates default to "0.0" when the preference is missing or empty; the
            // same applies to longitude below.
            String user_lat = SharedPreferenceUtil.getInfoString(activity, "curLat");
            if (TextUtils.isEmpty(user_lat))
                user_lat = "0.0";
            String user_lng = SharedPreferenceUtil.getInfoString(activity, "curLng");
            if (TextUtils.isEmpty(user_lng)) {
                user_lng = "0.0";
            }
            String mobile_brand = android.os.Build.BRAND;// 手机品牌
            TelephonyManager telephonyManager = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission.
            String dsn = telephonyManager.getDeviceId();// 获取手机唯一号
            String os = android.os.Build.VERSION.RELEASE;// Android系统版本信息

            // Every field goes into activity.map, and that same map object is handed to the post
            // below.
            activity.map.put("user_lat", user_lat);
            activity.map.put("user_lng", user_lng);
            activity.map.put("content", content);
            activity.map.put("client_type", "android");
            activity.map.put("type", "android");
            activity.map.put("mobile_brand", mobile_brand);
            activity.map.put("os", os);
            activity.map.put("dsn", dsn);
            activity.map.put("app_type", "4");
            activity.map.put("version", FeedBackActivity.getVersion(activity));

            // The reply goes to a new plain Handler with no handleMessage override, so this code
            // reacts to neither success nor failure.
            CommonController.getInstance().postNoProgressDialog(
                    "http://api.jobsite.example/User/addFeedback", activity.map, activity,
                    new Handler(), BaseBean.class);
            // The delayed runnable closes the screen 500 ms later regardless of what the post
            // returns.
            new Handler().postDelayed(new FeedbackDoneRunnable(this), 500);

        }
    }
}
