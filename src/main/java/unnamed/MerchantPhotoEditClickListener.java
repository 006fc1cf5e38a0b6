/*
 * Chooses where a tap on the head-photo area leads, based on the photo list the info handler last
 * stored in the edit activity: with at least one photo it opens the photo editing screen,
 * otherwise the photo selection screen, and both get the type merchant and the merchant id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditMerchantActivity;
import dy.dz.EditMerchantPhotoActivity;
import dy.job.EditPhotoSelectActivity;

public class MerchantPhotoEditClickListener implements View.OnClickListener {
    final EditMerchantActivity merchantActivity;

    public MerchantPhotoEditClickListener(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        if (EditMerchantActivity.getMerchantItems(merchantActivity)!=null&& EditMerchantActivity.getMerchantItems(merchantActivity).size()>0){
            Intent intent = new Intent(merchantActivity, EditMerchantPhotoActivity.class);
            intent.putExtra("type", "merchant");
            intent.putExtra("merchant_id", EditMerchantActivity.getMerchantId(merchantActivity));
            merchantActivity.startActivity(intent);
        }else{
            Intent selectIntent=new Intent(merchantActivity,EditPhotoSelectActivity.class);
            selectIntent.putExtra("type","merchant");
            selectIntent.putExtra("merchant_id", EditMerchantActivity.getMerchantId(merchantActivity));
            // The limit of 3 matches the three head-photo views the info handler fills.
            selectIntent.putExtra("total_count",3);
            merchantActivity.startActivity(selectIntent);
        }
    }
}
