/*
 * Submits the ID card number and real name for an identity check. If the button already shows the
 * back label, it only finishes the activity. Otherwise both fields are trimmed and checked, ID
 * first, and the first empty one gets a toast and focus. When both are filled, they are put into
 * the activity's shared map and posted, and the reply goes to the activity's submit handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.IdentificationIDActivity;
import dy.util.MentionUtil;

/**
 * 认证提交按钮
 * 
 *
 */
public class IdentificationSubmitListener implements View.OnClickListener {

	final IdentificationIDActivity activity;

	public IdentificationSubmitListener(IdentificationIDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (IdentificationIDActivity.getSubmitButton(activity).getText().equals("返回")) {
			activity.finish();
		} else {
			String certId = IdentificationIDActivity.getIdCardEdit(activity).getText().toString().trim();
			if (TextUtils.isEmpty(certId)) {
				MentionUtil.showToast(activity, "请输入身份证号码");
				IdentificationIDActivity.getIdCardEdit(activity).requestFocus();
			} else {
				String certName = IdentificationIDActivity.getNameEdit(activity).getText().toString().trim();
				if (TextUtils.isEmpty(certName)) {
					MentionUtil.showToast(activity, "请输入真实姓名");
					IdentificationIDActivity.getNameEdit(activity).requestFocus();
				} else {
					// Both values are trimmed, so leading or trailing spaces are never sent.
					activity.map.put("id_card", certId);
					activity.map.put("true_name", certName);
					CommonController.getInstance().post("https://api.server.example/User/checkIdentification", activity.map, activity,
							IdentificationIDActivity.getSubmitHandler(activity), BaseBean.class);
				}
			}
		}

	}
}
