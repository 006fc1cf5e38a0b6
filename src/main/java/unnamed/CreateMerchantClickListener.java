/*
 * Opens the merchant-creation screen from the claim-merchant screen, passing on its "from" extra
 * only when that extra is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.ClaimMerchantActivity;
import dy.dz.CreatMerchantActivity;

public class CreateMerchantClickListener implements View.OnClickListener {
    final ClaimMerchantActivity activity;

    public CreateMerchantClickListener(ClaimMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //创建商家
        Intent intent = new Intent(activity, CreatMerchantActivity.class);
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from"))) {
            intent.putExtra("from", activity.getIntent().getStringExtra("from"));
        }
        activity.startActivity(intent);
        // When the screen was reached from login, it closes itself after starting creation, so
        // going back from creation skips it. TextUtils.equals returns false when the extra is
        // missing.
        if (TextUtils.equals(activity.getIntent().getStringExtra("from"), "login")) {
            activity.finish();
        }
    }
}
