/*
 * Draws the merchant list, where each entry is either a city header or a shop row, told apart by
 * whether parentName is empty. Both layouts live in one row view, and only one is made visible per
 * entry. Taps on the shop part go to MerchantItemCheckListener and taps on the header part go to
 * CityCheckAllListener. Both change the check flags in the activity's shared list and then call
 * notifyDataSetChanged, which makes getView run again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.merchantlist.MerchantsItem;
import dy.dz.RelevanceStoreActivity;
import dy.util.ViewHolder;

import java.util.List;

public class RelevanceMerchantAdapter extends ArrayAdapter<MerchantsItem> {

    final RelevanceStoreActivity activity;
    LayoutInflater inflater;
    int layoutResId;

    public RelevanceMerchantAdapter(RelevanceStoreActivity activity, Context ctx, int layoutResourceId, List<MerchantsItem> objects) {
        super(ctx, layoutResourceId, objects);
        this.activity = activity;
        layoutResId = layoutResourceId;
        // ctx is cast to Activity, so passing any other kind of Context throws ClassCastException.
        inflater = ((Activity) ctx).getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MerchantsItem item = getItem(position);
        // A recycled row arrives with whichever of the two layouts was visible last, so visibility
        // is set again below on every call.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView headText = ViewHolder.get(convertView, R.id.title_text);
        TextView shopNameText = ViewHolder.get(convertView, R.id.shop_name_text);
        TextView shopAddressText = ViewHolder.get(convertView, R.id.shop_address_text);
        ImageView rightArrowImage = ViewHolder.get(convertView, R.id.right_arrow_image);
        ImageView shopLogoImage = ViewHolder.get(convertView, R.id.shop_logo_image);
        ImageView checkImage = ViewHolder.get(convertView, R.id.check_image);
        ImageView arrowImage = ViewHolder.get(convertView, R.id.arrow_image);
        RelativeLayout shopLayout = ViewHolder.get(convertView, R.id.shop_layout);
        RelativeLayout headLayout = ViewHolder.get(convertView, R.id.head_layout);

        arrowImage.setVisibility(View.VISIBLE);

        // A flag of 1 picks the selected image and any other value picks the unselected one.
        if (item.is_checked == 1) {
            checkImage.setImageResource(R.drawable.publish_select_bg);
            rightArrowImage.setImageResource(R.drawable.publish_select_bg);
        } else {
            checkImage.setImageResource(R.drawable.publish_unselect_bg);
            rightArrowImage.setImageResource(R.drawable.publish_unselect_bg);
        }

        // 屏蔽 多选按钮图片 的显示
        checkImage.setVisibility(View.GONE);
        // The images are still chosen above, so showing them again only needs these two visibility
        // calls changed.
        rightArrowImage.setVisibility(View.GONE);

        // The logo is loaded through the image loader and display options that the activity holds.
        RelevanceStoreActivity.getImageLoader(activity).displayImage(item.logo, shopLogoImage, RelevanceStoreActivity.getImageOptions(activity));

        // Both listeners are attached on every bind, even though only one layout is visible, and
        // each is rebuilt so it carries the current item and position.
        shopLayout.setOnClickListener(new MerchantItemCheckListener(this, item, position));

        headLayout.setOnClickListener(new CityCheckAllListener(this, item));

        // An empty parentName marks a shop row, which gets the title and address; otherwise the
        // row is a header showing parentName.
        if (TextUtils.isEmpty(item.parentName)) {
            shopNameText.setText(item.title);
            shopAddressText.setText(item.address);
            headLayout.setVisibility(View.GONE);
            shopLayout.setVisibility(View.VISIBLE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.GONE);
            headText.setText(item.parentName);
        }

        return convertView;
    }
}
