/*
 * Click listener that opens CreatMerchantByLocateActivity from RecruitRelevanceStoreActivity. The
 * intent carries no extras and no result is requested, so the current screen stays underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CreatMerchantByLocateActivity;
import dy.dz.RecruitRelevanceStoreActivity;

public class CreateMerchantClickListener2 implements View.OnClickListener {
    final RecruitRelevanceStoreActivity activity;

    public CreateMerchantClickListener2( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        Intent i = new Intent( activity, CreatMerchantByLocateActivity.class );
        activity.startActivity( i );
    }
}
