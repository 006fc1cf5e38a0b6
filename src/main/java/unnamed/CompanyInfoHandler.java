/*
 * Fills FinishInfoActivity's form from a FastCompanyInfoResp, but only when success is 1 and list
 * is non-null. Each field is written only when its value is non-empty, so existing entries stay
 * when a value is missing. A usable birthday also sets an age string. A logo is loaded into the
 * logo image view and kept as the logo path, which SaveMerchantClickListener3 requires.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.FastCompanyInfoResp;
import dy.dz.FinishInfoActivity;

import java.util.Calendar;

public class CompanyInfoHandler extends Handler {
	
	final FinishInfoActivity activity;
	
	public CompanyInfoHandler(FinishInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		FastCompanyInfoResp businessesBean = (FastCompanyInfoResp) msg.obj;
		if (businessesBean.success == 1) {
			if (businessesBean.list != null) {
				if (!TextUtils.isEmpty(businessesBean.list.true_name)) {
					FinishInfoActivity.getNameEdit(this.activity).setText(businessesBean.list.true_name);
				}
				if (!TextUtils.isEmpty(businessesBean.list.gender)) {
					FinishInfoActivity.getGenderText(this.activity).setText(businessesBean.list.gender);
				}
				// A birthday that starts with "0000" is neither shown nor used for the age.
				if (!TextUtils.isEmpty(businessesBean.list.birthday)
						&& !businessesBean.list.birthday.startsWith("0000")) {
					FinishInfoActivity.getBirthdayText(this.activity).setText(businessesBean.list.birthday);
					String[] birth = businessesBean.list.birthday.split("-");
					if (birth != null && birth.length >= 3
							&& !TextUtils.isEmpty(birth[0])
							&& !TextUtils.isEmpty(birth[1])
							&& !TextUtils.isEmpty(birth[2])) {
						// The age is the current year minus the first "-" part only; month and day
						// are ignored. For example, a first part of "1990" gives the current year
						// minus 1990, stored as text.
						int year = Calendar.getInstance().get(Calendar.YEAR);
						FinishInfoActivity.setAge(this.activity, (year - Integer
								.parseInt(birth[0])) + "");
					}
				}
				if (!TextUtils.isEmpty(businessesBean.list.logo)) {
					FinishInfoActivity.getImageLoader(this.activity).displayImage(businessesBean.list.logo,
							FinishInfoActivity.getLogoImageView(this.activity));
					FinishInfoActivity.setLogoPath(this.activity, businessesBean.list.logo);
				}
			}

		}

	}

}
