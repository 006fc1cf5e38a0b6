/*
 * Writes the trimmed dialog input with its unit into DzSpecActivity's height or weight view, then
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dy.dz.DzSpecActivity;
import dy.util.MentionUtil;

public class SpecInputConfirmListener implements View.OnClickListener {
	final DzSpecActivity activity;
	final TextView view;
	final int type;
	final Dialog dialog;

	public SpecInputConfirmListener(DzSpecActivity activity, TextView view, int type, Dialog dialog) {
		this.activity = activity;
		this.view = view;
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String content = view.getText().toString().trim();
		// Blank input shows a toast and keeps the dialog open.
		if (TextUtils.isEmpty(content)) {
			MentionUtil.showToast(activity, "信息为空");
			return;
		}
		// Type 4 turns " 172 " into "172cm" and type 5 turns "65" into "65kg". Other types change
		// no view but still close the dialog.
		if (type == 4) {
			DzSpecActivity.getHeightView(activity).setText(content + "cm");
		} else if (type == 5) {
			DzSpecActivity.getWeightView(activity).setText(content + "kg");
		}
		dialog.cancel();
	}
}
