/*
 * Array adapter for MyInfoMerchant rows with two looks. An item with a null merchant_id shows the
 * add_info block and is not clickable. Any other item shows its full name and address and opens
 * the merchant editor when tapped. MyInfoHandler builds it from the merchant list of the info
 * response.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.MyInfoMerchant;
import dy.dz.DzMyInfoActivity;
import dy.util.ViewHolder;

import java.util.List;

public class MerchantListAdapter2 extends ArrayAdapter<MyInfoMerchant> {
	final DzMyInfoActivity activity;
	LayoutInflater inflater;
	int layoutRes;

	public MerchantListAdapter2(final DzMyInfoActivity pActivity,
			Context context, int resource, List<MyInfoMerchant> objects) {
		super(context, resource, objects);
		this.activity = pActivity;
		this.layoutRes = resource;
		this.inflater = this.activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInfoMerchant item = getItem(position);

		// A row is inflated only when no recycled one is given; since rows move between the two
		// looks, each branch below sets both blocks' visibility and the click state.
		if (convertView == null) {
			convertView = this.inflater.inflate(this.layoutRes, parent, false);
		}

		TextView mTitle = ((TextView) ViewHolder.get(convertView,R.id.title));
		// mTimecircle_bg_line is bound to R.id.subtitle and receives the merchant address.
		TextView mTimecircle_bg_line = ((TextView) ViewHolder.get(convertView,R.id.subtitle));

		// a row without merchant id is the "add merchant" entry
		if (item.merchant_id == null) {
			convertView.findViewById(R.id.basic_info).setVisibility(View.GONE);
			convertView.findViewById(R.id.add_info).setVisibility(View.VISIBLE);
			// Clears any MerchantItemClickListener2 left on a recycled merchant row;
			// setOnClickListener makes a view clickable, so setClickable(false) must come after
			// it.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		} else {
			convertView.findViewById(R.id.basic_info).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.add_info).setVisibility(View.GONE);

			mTitle.setText(item.full_name);

			mTimecircle_bg_line.setText(item.address);

			// Setting a listener makes the row clickable again, which undoes setClickable(false)
			// on a row recycled from the add entry.
			convertView.setOnClickListener(new MerchantItemClickListener2(
					MerchantListAdapter2.this, item));
		}
		return convertView;
	}
}
