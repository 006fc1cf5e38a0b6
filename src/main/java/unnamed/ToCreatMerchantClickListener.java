/*
 * Opens the manual merchant creation form from the locate screen, passing on this screen's from
 * extra so the form follows the same flow.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.CreatMerchantActivity;
import dy.dz.CreatMerchantByLocateActivity;

public class ToCreatMerchantClickListener implements View.OnClickListener {

    final CreatMerchantByLocateActivity activity;

    public ToCreatMerchantClickListener(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatMerchantActivity.class);
        // The extra is copied only when it is non-empty. When it is absent, the form sees no from
        // value, and its submit click takes the server save path.
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from"))){
            intent.putExtra("from", activity.getIntent().getStringExtra("from"));
        }
        activity.startActivity(intent);
    }
}
