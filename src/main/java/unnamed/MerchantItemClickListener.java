/*
 * Handles a tap on a merchant row, branching on the "from" extra of the screen showing the list.
 * From "login", it returns the merchant to the caller. Otherwise it opens CreatMerchantActivity
 * with the merchant's details and closes the list.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dy.bean.DzMerchantItem;
import dy.dz.CreatMerchantActivity;

class MerchantItemClickListener implements View.OnClickListener {
    final MerchantListAdapter adapter;
    final DzMerchantItem item;

    MerchantItemClickListener(MerchantListAdapter adapter, DzMerchantItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // TextUtils.equals treats a missing "from" extra as not "login".
        if(TextUtils.equals(adapter.activity.getIntent().getStringExtra("from"),"login")){
            Intent intent = new Intent();
            // group_id is sent under "id" and full_name under "title".
            intent.putExtra("merchant_id",item.merchant_id);
            intent.putExtra("id",item.group_id);
            intent.putExtra("title",item.full_name);
            Log.i("aab","bean.full_name = "+item.full_name);
            // Result code 0 is the same value as Activity.RESULT_CANCELED.
            adapter.activity.setResult(0,intent);
            adapter.activity.finish();
        }else{
            Intent intent = new Intent(adapter.activity,CreatMerchantActivity.class);

            intent.putExtra("brand_title",item.brand_title);
            intent.putExtra("merchantTitle",item.mechart_title);
            intent.putExtra("id",item.group_id);
            intent.putExtra("group_title",item.group_title);
            intent.putExtra("address",item.address);
            intent.putExtra("currentlat",item.lat);
            intent.putExtra("currentlng",item.lng);
            intent.putExtra("merchant_id",item.merchant_id);
            // The "from" value is passed on only when it is non-empty.
            if(!TextUtils.isEmpty(adapter.activity.getIntent().getStringExtra("from"))){
                intent.putExtra("from",adapter.activity.getIntent().getStringExtra("from"));
            }

            adapter.activity.startActivity(intent);
        }

        // The login branch has already finished above. This call closes the list after
        // CreatMerchantActivity starts, so each tap finishes the screen exactly once.
        if(!TextUtils.equals(adapter.activity.getIntent().getStringExtra("from"),"login")){
            adapter.activity.finish();
        }

    }
}
