/*
 * Opens the height wheel dialog with type 4, passing 150, 210 and a starting value of 160 or the
 * number already shown.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.DzSpecActivity;

public class HeightInputClickListener implements View.OnClickListener{
	final DzSpecActivity activity;

	public HeightInputClickListener(DzSpecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(DzSpecActivity.getHeightView(activity).getText())) {

			DzSpecActivity.showWheelDialog(activity, 4, 150, 210, 160,
	                   "身高");
		} else {
			// 去掉末尾的单位 "cm"
			String length = (String) DzSpecActivity.getHeightView(activity).getText();
			// The text must end in a two-character unit, as SpecInputConfirmListener writes it.
			// For example, "172cm" becomes 172, which replaces 160.
			length = length.substring(0, length.length()-2);
			DzSpecActivity.showWheelDialog(activity, 4, 150, 210, Integer.valueOf(length),
					"身高");
		}
	}

}
