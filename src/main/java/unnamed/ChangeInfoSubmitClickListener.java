/*
 * Validates the personal info form and, when every check passes, fills the activity's parameter
 * holders and posts them to the setPersonalInfo endpoint through CommonController. A logo image is
 * attached when one is present. Empty fields are first marked with the hint colour. The checks
 * then run in a fixed order, and only the first failure is toasted. The reply goes to the
 * activity's submit handler as a BaseBean.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.dz.ChangeInfoActivity;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeInfoSubmitClickListener implements View.OnClickListener {

    final ChangeInfoActivity activity;

    public ChangeInfoSubmitClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each empty field is coloured up front, so every missing field is marked even though only
        // one toast is shown.
        String name = ChangeInfoActivity.getNameView(activity).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ChangeInfoActivity.getNameView(activity).setHintTextColor(activity.getResources().getColor(R.color.finish_info_hint));
        }
        String birthday = ChangeInfoActivity.getBirthdayView(activity).getText().toString().trim();
        // "请选择" is the placeholder text, so it counts as no birthday chosen.
        if (TextUtils.isEmpty(birthday) || birthday.equals("请选择")) {
            ChangeInfoActivity.getBirthdayView(activity).setHintTextColor(activity.getResources().getColor(R.color.finish_info_hint));
        }
        String gender = ChangeInfoActivity.getGenderView(activity).getText().toString().trim();
        if (TextUtils.isEmpty(gender) || gender.equals("请选择")) {
            ChangeInfoActivity.getGenderView(activity).setHintTextColor(activity.getResources().getColor(R.color.finish_info_hint));
        }
        if (TextUtils.isEmpty(name)) {
            MentionUtil.showToast(activity, "请输入姓名");
            ChangeInfoActivity.getNameView(activity).requestFocus();
        } else if (Common.calculateWeiboLength(name) > 8) {
            MentionUtil.showToast(activity, "名字不能超过八个字哦");
        } else if (name.replaceAll("\\p{P}|\\p{S}", "").length() == 0) {
            MentionUtil.showToast(activity, "名字不能全部为特殊符号");
        } else if (TextUtils.isEmpty(birthday) || birthday.equals("请选择")) {
            MentionUtil.showToast(activity, "请选择生日");
        } else {
            // The age comes from the birthday view's tag, set by the date-picker confirm listener.
            // It is saved before the gender and position checks, so it is stored even when those
            // checks fail.
            String age = (String) ChangeInfoActivity.getBirthdayView(activity).getTag();
            if (!TextUtils.isEmpty(age))
                SharedPreferenceUtil.putInfoString(activity, "user_age", age);
            if (TextUtils.isEmpty(gender) || gender.equals("请选择")) {
                MentionUtil.showToast(activity, "请选择性别");
            } else if (TextUtils.isEmpty(ChangeInfoActivity.getPositionId(activity))) {
                MentionUtil.showToast(activity, "请选择职位");
            } else {

                // The button is disabled before the request so that further taps cannot start a
                // second submit.
                ChangeInfoActivity.getSubmitButton(activity).setEnabled(false);
                TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // The device id from TelephonyManager is the value later sent as "openudid".
                String imei = tm.getDeviceId();
                String os = android.os.Build.VERSION.RELEASE;
                ChangeInfoActivity.getOsParams(activity).put("os", os);
                ChangeInfoActivity.getVersionParams(activity).put("version", Common.getVersionName(activity));

                ChangeInfoActivity.getNameParams(activity).put("true_name", name);
                ChangeInfoActivity.getBirthdayParams(activity).put("birthday", birthday);
                // The age is put as read from the tag and may be null or empty here; only the
                // preference write above is guarded.
                ChangeInfoActivity.getAgeParams(activity).put("age", age);

                // Weixin and QQ are added only when their trimmed text is non-empty, so blank
                // contacts are left out.
                if (!TextUtils.isEmpty(ChangeInfoActivity.getWeixinView(activity).getText().toString().trim())) {
                    ChangeInfoActivity.getWeixinParams(activity).put("weixin", ChangeInfoActivity.getWeixinView(activity).getText().toString().trim());
                }
                if (!TextUtils.isEmpty(ChangeInfoActivity.getQqView(activity).getText().toString().trim())) {
                    ChangeInfoActivity.getQqParams(activity).put("qq", ChangeInfoActivity.getQqView(activity).getText().toString().trim());
                }

                ChangeInfoActivity.getPositionParams(activity).put("position_id", ChangeInfoActivity.getPositionId(activity));

                ChangeInfoActivity.getClientTypeParams(activity).put("client_type", "android");

                ChangeInfoActivity.getChannelParams(activity).put("channel", Common.getChanel(activity));

                ChangeInfoActivity.getGenderParams(activity).put("gender", gender);

                ChangeInfoActivity.getOpenUdidParams(activity).put("openudid", imei);
                // Latitude, longitude and address come from values kept in shared preferences
                // under "curLat", "curLng" and "address".
                ChangeInfoActivity.getLatParams(activity).put("lat", SharedPreferenceUtil.getInfoString(activity, "curLat"));

                ChangeInfoActivity.getLngParams(activity).put("lng", SharedPreferenceUtil.getInfoString(activity, "curLng"));
                ChangeInfoActivity.getAddressParams(activity).put("address", SharedPreferenceUtil.getInfoString(activity, "address"));
                List<UploadImageInfo> imgs = new ArrayList<UploadImageInfo>();
                // The logo is uploaded under the name "logo" only when the activity holds a local
                // logo path; otherwise the image list stays empty.
                if (!TextUtils.isEmpty(ChangeInfoActivity.getLogoPath(activity))) {
                    UploadImageInfo imageInfo = new UploadImageInfo();
                    imageInfo.imageName = "logo";
                    imageInfo.imagePath = ChangeInfoActivity.getLogoPath(activity);
                    imgs.add(imageInfo);
                }
                // The activity's post parameters and the image list are posted together, and the
                // reply is parsed as BaseBean and delivered to the submit handler.
                CommonController.getInstance().postTopic("http://api.jobapp.example/FastRecruit/setPersonalInfo", activity, ChangeInfoActivity.getSubmitHandler(activity), imgs, ChangeInfoActivity.getPostParams(activity), BaseBean.class);
            }

        }
    }
}
