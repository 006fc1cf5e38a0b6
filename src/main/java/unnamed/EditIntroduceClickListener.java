/*
 * Opens the merchant introduction editor from the merchant info screen with request code 0. Any
 * result the editor sets is delivered to the info activity's onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzMerchantInfoActivity;
import dy.dz.EditMerchantIntrduceActivity;

public class EditIntroduceClickListener implements View.OnClickListener {
    final DzMerchantInfoActivity activity;

    public EditIntroduceClickListener(DzMerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditMerchantIntrduceActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
