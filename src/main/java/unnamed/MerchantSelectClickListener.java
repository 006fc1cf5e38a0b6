/*
 * Confirms the merchant choice. After prepareResult, it caches the merchant list reply, logs the
 * chosen id, and returns merchant_id and merchantTitle to the caller with result code 100 before
 * finishing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.dz.RecruitRelevanceStoreActivity;

public class MerchantSelectClickListener implements View.OnClickListener {
    final RecruitRelevanceStoreActivity activity;

    public MerchantSelectClickListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // Called before the id and title are read below, so those values reflect any state it sets
        // on the activity.
        RecruitRelevanceStoreActivity.prepareResult( activity );
        RecruitRelevanceStoreActivity.getMerchantCache( activity ).put( "merchantListResp",
            RecruitRelevanceStoreActivity.getMerchantListResp( activity ) );
        HttpLog.e( "merchantIndex==" + RecruitRelevanceStoreActivity.getMerchantId( activity ) );
        Intent intent = new Intent();
        intent.putExtra( "merchant_id", RecruitRelevanceStoreActivity.getMerchantId( activity ) );
        intent.putExtra( "merchantTitle", RecruitRelevanceStoreActivity.getMerchantTitle( activity ) );
        // setResult must come before finish, or the caller would not receive this intent.
        activity.setResult( 100, intent );
        activity.finish();
    }
}
