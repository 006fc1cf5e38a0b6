/*
 * Binds DzMerchantItem entries to claim-merchant rows. A row with a merchant_id shows name,
 * address, distance and a logo loaded through the activity's image loader, and responds to taps
 * through MerchantItemClickListener. A row whose merchant_id is null uses the bottom layout
 * instead, is not clickable, and calls reloadMerchants every time it is drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.DzMerchantItem;
import dy.dz.ClaimMerchantActivity;
import dy.util.ViewHolder;

import java.util.List;

public class MerchantListAdapter extends ArrayAdapter<DzMerchantItem> {

    final ClaimMerchantActivity activity;

    int layoutResId;

    LayoutInflater inflater;

    /**
     * Kept apart from the activity, although rows are inflated with the activity's inflater.
     */
    final Context context;

    public MerchantListAdapter(ClaimMerchantActivity activity,Context context, int resource, List<DzMerchantItem> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.context = context;
        layoutResId = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DzMerchantItem bean = getItem(position);
        if(convertView == null){
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView merchant_full_name = ViewHolder.get(convertView, R.id.tv_title);
        TextView merchant_address = ViewHolder.get(convertView, R.id.tv_desc);
        TextView claim_merchant_distance = ViewHolder.get(convertView, R.id.claim_merchant_distance);
        ImageView claim_merchant_logo = ViewHolder.get(convertView,R.id.claim_merchant_logo);
        // Because reloadMerchants runs inside getView, it fires again whenever this row is bound,
        // for example after scrolling it back into view.
        if(bean.merchant_id == null){
            convertView.findViewById(R.id.item_middle_layout).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_bottom_layout).setVisibility(View.VISIBLE);
            // Clearing the listener keeps a recycled row from holding on to a merchant's click
            // handler.
            convertView.setOnClickListener(null);
            ClaimMerchantActivity.reloadMerchants(activity);
        }else{
            // Both layouts have their visibility set in each branch, so recycled rows switch
            // cleanly between the two forms.
            convertView.findViewById(R.id.item_middle_layout).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.item_bottom_layout).setVisibility(View.GONE);
            merchant_full_name.setText(bean.full_name);
            merchant_address.setText(bean.address);
            claim_merchant_distance.setText(bean.dist);
            ClaimMerchantActivity.getImageLoader(activity).displayImage(bean.logo,claim_merchant_logo, ClaimMerchantActivity.getImageOptions(activity));
            convertView.setOnClickListener(new MerchantItemClickListener(this,bean));
        }


        return convertView;
    }
}
