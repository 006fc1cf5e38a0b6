/*
 * Opens the store step of the recruit form. The recruit detail is reloaded from the cache first;
 * with no merchant id set, merchant creation starts, and otherwise the store linking screen opens
 * with that id and request code 1.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.RecuitDetail;
import dy.dz.AddRecruitActivityV2;
import dy.dz.CreatMerchantByLocateActivity;
import dy.dz.RecruitRelevanceStoreActivity;

public class RelevanceStoreClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public RelevanceStoreClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cached detail replaces the activity's copy before the check, so a cache miss makes
        // it null and the click then does nothing.
        AddRecruitActivityV2.setRecuitDetail(this.activity, (RecuitDetail)AddRecruitActivityV2.getCache5(this.activity).getAsObject("recuit_detail"));
        if (AddRecruitActivityV2.getRecuitDetail(this.activity) != null) {
            Intent intent;
            // Without a linked merchant a new one is created first
            if (TextUtils.isEmpty(AddRecruitActivityV2.getRecuitDetail(this.activity).merchant_ids)) {
                intent = new Intent(this.activity, CreatMerchantByLocateActivity.class);
                this.activity.startActivity(intent);
            } else {
                intent = new Intent(this.activity, RecruitRelevanceStoreActivity.class);
                intent.putExtra("merchant_id", AddRecruitActivityV2.getRecuitDetail(this.activity).merchant_ids);
                this.activity.startActivityForResult(intent, 1);
            }
        }

    }
}
