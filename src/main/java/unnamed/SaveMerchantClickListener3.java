/*
 * Validates the FinishInfoActivity profile form and posts it to the saveMerchant endpoint. The
 * checks run in a fixed order and stop at the first failure with a toast: logo path, then name
 * (present, at most 8 by Common.calculateWeiboLength, not only punctuation or symbols), birthday,
 * gender, store, position and network. Name, birthday and gender are first copied from their views
 * into activity fields, and empty ones get the hint colour. On success the submit button is
 * disabled and the reply goes to the activity's save handler.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.litesuits.http.network.Network;

import dy.bean.CreatMerchantNewResp;
import dy.controller.CommonController;
import dy.dz.FinishInfoActivity;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

/**
 * 保存商家信息
 * 
 * 
 */
public class SaveMerchantClickListener3 implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	
	public SaveMerchantClickListener3(FinishInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without a logo path, nothing else is read from the form, so the hint colours are not
		// updated either.
		if (TextUtils.isEmpty(FinishInfoActivity.getLogoPath(this.activity))) {
			MentionUtil.showToast(this.activity, "请上传头像");
		} else {
			// The trimmed name is stored on the activity, and the checks below read it back
			// through getTrueName.
			FinishInfoActivity.setTrueName(this.activity, FinishInfoActivity.getNameEdit(this.activity).getText().toString()
					.trim());
			if (TextUtils.isEmpty(FinishInfoActivity.getTrueName(this.activity))) {
				FinishInfoActivity.getNameEdit(this.activity).setHintTextColor(this.activity.getResources().getColor(
						R.color.finish_info_hint));
			}
			FinishInfoActivity.setBirthday(this.activity, FinishInfoActivity.getBirthdayText(this.activity).getText().toString()
					.trim());
			// The placeholder "请选择" counts as no value, the same as empty text.
			if (TextUtils.isEmpty(FinishInfoActivity.getBirthday(this.activity))
					|| FinishInfoActivity.getBirthday(this.activity).equals("请选择")) {
				FinishInfoActivity.getBirthdayText(this.activity).setHintTextColor(this.activity.getResources().getColor(
						R.color.finish_info_hint));
			}
			FinishInfoActivity.setGender(this.activity, FinishInfoActivity.getGenderText(this.activity).getText().toString()
					.trim());
			if (TextUtils.isEmpty(FinishInfoActivity.getGender(this.activity))
					|| FinishInfoActivity.getGender(this.activity).equals("请选择")) {
				FinishInfoActivity.getGenderText(this.activity).setHintTextColor(this.activity.getResources().getColor(
						R.color.finish_info_hint));
			}
			if (TextUtils.isEmpty(FinishInfoActivity.getTrueName(this.activity))) {
				MentionUtil.showToast(this.activity, "请输入姓名");
				FinishInfoActivity.getNameEdit(this.activity).requestFocus();
			} else {
				// The limit is measured by calculateWeiboLength rather than String.length, so that
				// method's counting rule defines "eight".
				if (Common.calculateWeiboLength(FinishInfoActivity.getTrueName(this.activity)) > 8) {
					MentionUtil.showToast(this.activity, "名字不能超过八个字哦");
				} else {
					// Removes every Unicode punctuation (\p{P}) and symbol (\p{S}) character.
					// "!!@@" becomes "" and is rejected, while "A.B" becomes "AB" and passes. The
					// stored name keeps its symbols.
					String namefilter = FinishInfoActivity.getTrueName(this.activity).replaceAll(
							"\\p{P}|\\p{S}", "");
					if (namefilter.length() == 0) {
						MentionUtil.showToast(this.activity, "名字不能全部为特殊符号");
					} else {
						if (TextUtils.isEmpty(FinishInfoActivity.getBirthday(this.activity))
								|| FinishInfoActivity.getBirthday(this.activity).equals("请选择")) {
							MentionUtil.showToast(this.activity, "请选择生日");
						} else {
							// The age is written to preferences as "user_age" once a birthday is
							// present, even if a later check fails.
							if (!TextUtils.isEmpty(FinishInfoActivity.getAge(this.activity))) {
								SharedPreferenceUtil.putInfoString(this.activity, "user_age", FinishInfoActivity.getAge(this.activity));
							}
							if (TextUtils.isEmpty(FinishInfoActivity.getGender(this.activity))
									|| FinishInfoActivity.getGender(this.activity).equals("请选择")) {
								MentionUtil.showToast(this.activity, "请选择性别");
							} else {
								if (TextUtils.isEmpty(FinishInfoActivity.getStoreText(this.activity).getText()
										.toString().trim())) {
									MentionUtil.showToast(this.activity, "请选择店铺门店");
								} else if (TextUtils.isEmpty(FinishInfoActivity.getPositionId(this.activity))) {
									MentionUtil.showToast(this.activity, "请选择职位");
								} else {
									if (Network.isAvailable(this.activity)) {
										// Disabling the button before posting stops a second tap
										// from sending a duplicate request while this one is
										// pending.
										FinishInfoActivity.getSubmitButton(
												this.activity).setEnabled(false);
										// 上传参数
										LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
										// uid comes from the "companyid" preference, not from the
										// form.
										params.put("uid",
												SharedPreferenceUtil.getInfoString(this.activity,
														"companyid"));
										params.put("tag",
												FinishInfoActivity.getMerchantTag(this.activity));// 标签
										params.put("company_title",
												FinishInfoActivity.getCompanyTitle(this.activity));
										params.put("title",
												FinishInfoActivity.getMerchantTitle(this.activity));
										params.put("address",
												FinishInfoActivity.getMerchantAddress(this.activity));
										params.put(
												"lng",
												FinishInfoActivity.getMerchantLng(this.activity));
										params.put(
												"lat",
												FinishInfoActivity.getMerchantLat(this.activity));
										Log.i("aab", "upCURRENTLAT = " + FinishInfoActivity.getMerchantLat(this.activity));
										params.put(
												"bd_uid",
												FinishInfoActivity.getBdUid(this.activity));
										params.put(
												"industry_id",
												FinishInfoActivity.getIndustryId(this.activity));
										params.put(
												"mgIds",
												FinishInfoActivity.getMgIds(this.activity));
										params.put(
												"mgNames",
												FinishInfoActivity.getMgNames(this.activity));
										params.put("detail_url",
												FinishInfoActivity.getDetailUrl(this.activity));
										params.put("full_name",
												FinishInfoActivity.getFullName(this.activity));
										CommonController.getInstance().post(
												"http://api.recruit.example/FastRecruit/saveMerchant",
												params, this.activity,
												FinishInfoActivity.getSaveHandler(this.activity), CreatMerchantNewResp.class);
									} else {
										// Offline, the button stays enabled, because it is
										// disabled only on the network path.
										Toast.makeText(this.activity,
												"您的网络不给力，请检查后重试", Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					}
				}
			}
		}

	}

}
