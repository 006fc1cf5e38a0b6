/*
 * When the user is logged in, opens EditMerchantActivity for the first merchant in the loaded job
 * detail. Otherwise it sends the user to DzCheckCodeLoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.EditMerchantActivity;
import dy.dz.RecruitPreviewActivity;
import dy.util.SharedPreferenceUtil;

public class EditMerchantClickListener implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public EditMerchantClickListener( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        if( SharedPreferenceUtil.isLogin( activity ) ) {
            Intent i = new Intent( activity, EditMerchantActivity.class );
            // merchant_id comes from index 0 of merchant_list, so the job detail must already be
            // loaded and hold at least one merchant.
            i.putExtra( "merchant_id",
                RecruitPreviewActivity.getJobDetailResp( activity ).list.merchant_list.get( 0 ).merchant_id );
            activity.startActivity( i );
        } else {
            Intent i2 = new Intent( activity, DzCheckCodeLoginActivity.class );
            activity.startActivity( i2 );
        }
    }
}
