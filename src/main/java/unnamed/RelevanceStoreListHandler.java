/*
 * Receives a MerchantListResp and stores it on RecruitRelevanceStoreActivity. When success is 1
 * and list is non-null, it empties the activity's merchant list and refills it through
 * fillMerchantList.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.merchantlist.MerchantListResp;
import dy.dz.RecruitRelevanceStoreActivity;

public class RelevanceStoreListHandler extends Handler {
    final RecruitRelevanceStoreActivity activity;

    public RelevanceStoreListHandler( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage( msg );
        RecruitRelevanceStoreActivity.setMerchantListResp( activity, ( MerchantListResp ) msg.obj );
        // On any other success value or a null list, the current merchant list stays as it was.
        if( RecruitRelevanceStoreActivity.getMerchantListResp( activity ).success == 1
            && RecruitRelevanceStoreActivity.getMerchantListResp( activity ).list != null ) {
            // Clearing first makes each successful reply replace the list, unlike the city and
            // industry lists, which are appended to.
            if( RecruitRelevanceStoreActivity.getMerchantList( activity ) != null ) {
                RecruitRelevanceStoreActivity.getMerchantList( activity ).clear();
            }
            RecruitRelevanceStoreActivity.fillMerchantList( activity,
                RecruitRelevanceStoreActivity.getMerchantListResp( activity ) );
        }
    }
}
