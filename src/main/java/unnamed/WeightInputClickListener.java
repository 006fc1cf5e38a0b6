/*
 * Opens the weight wheel dialog with type 5, passing 30, 100 and a starting value of 40 or the
 * number already shown.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.DzSpecActivity;

public class WeightInputClickListener implements View.OnClickListener {
	final DzSpecActivity activity;

	public WeightInputClickListener(DzSpecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(DzSpecActivity.getWeightView(activity).getText())) {
			DzSpecActivity.showWheelDialog(activity, 5, 30, 100, 40,
	                   "体重");
		} else {
			// 去掉末尾的单位 "kg"
			String length = (String) DzSpecActivity.getWeightView(activity).getText();
			// The text must end in a two-character unit, as SpecInputConfirmListener writes it.
			// For example, "65kg" becomes 65, which replaces 40.
			length = length.substring(0, length.length()-2);
			DzSpecActivity.showWheelDialog(activity, 5, 30, 100, Integer.valueOf(length),
					"体重");
		}
	}

}
