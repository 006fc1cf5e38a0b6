/*
 * Opens EditMerchantIntrduceActivity for a result and passes the description from the activity's
 * stored info response as the "selfIntroduce" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzMyInfoActivity;
import dy.dz.EditMerchantIntrduceActivity;

public class EditIntroduceClickListener2 implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public EditIntroduceClickListener2(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity,
				EditMerchantIntrduceActivity.class);
		// The response read here is the one MyInfoHandler stored when the info request returned.
		intent.putExtra("selfIntroduce",
				DzMyInfoActivity.getMyInfoResp(this.activity).list.description);
		// Request code 0; the result comes back through the activity's onActivityResult.
		this.activity.startActivityForResult(intent, 0);
	}
}
