/*
 * Binds RedPackItem rows for the red-pack list. A row is inflated only when no recycled view is
 * given, its child views are found through ViewHolder, and its look depends on the item's status
 * string. Status "0" shows a blue 领取 action on a light gray background, "1" shows 已领取 or 未抢到
 * depending on is_receive, and "-1" shows 已过期. Each real row gets a RedPackItemClickListener
 * carrying its item and position, and that listener repeats the status checks to decide what a tap
 * does.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.RedPackItem;
import dy.job.GetLuckyMoneyActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class RedPackListAdapter extends ArrayAdapter<RedPackItem> {
	final GetLuckyMoneyActivity activity;
	int layoutId;
	LayoutInflater inflater;
	/**
	 * textViewResourceId serves as the row layout to inflate, not as a TextView id, and the
	 * inflater comes from the activity rather than from context.
	 */
	public RedPackListAdapter(GetLuckyMoneyActivity activity,	Context context, int textViewResourceId, List<RedPackItem> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		this.layoutId = textViewResourceId;
		this.inflater = activity.getLayoutInflater();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedPackItem item = getItem(position);
		// Recycled rows skip inflation, so their views keep whatever an earlier item set unless a
		// branch below overwrites it.
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}
		TextView headtitle = ViewHolder.get(convertView, R.id.headtitle);
		TextView title = ViewHolder.get(convertView, R.id.title);
		TextView subtitle = ViewHolder.get(convertView, R.id.subtitle);
		TextView status = ViewHolder.get(convertView, R.id.status);
		TextView checkReservation = ViewHolder.get(convertView, R.id.check_reservation);
		CircleImageView logo = ViewHolder.get(convertView, R.id.logo);
		// A null hb_id marks the empty-list item: hideFooter is called, no_result is shown and no click
		// listener is set.
		if (item.hb_id == null) {
			GetLuckyMoneyActivity.hideFooter(activity);
			convertView.findViewById(R.id.list_if).setVisibility(View.GONE);
			convertView.findViewById(R.id.no_result).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.list_if).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.no_result).setVisibility(View.GONE);
			headtitle.setText(item.headtitle);
			title.setText(item.title);
			subtitle.setText(item.subtitle);
			if (TextUtils.equals(item.status, "0")) {
				checkReservation.setVisibility(View.VISIBLE);
				status.setVisibility(View.GONE);
				checkReservation.setText("领取");
				checkReservation.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
				convertView.findViewById(R.id.list_if).setBackgroundColor(activity.getResources().getColor(R.color.text_color_gray_light));
			} else if (TextUtils.equals(item.status, "1")) {
				if (TextUtils.equals(item.is_receive, "1")) {
					checkReservation.setVisibility(View.GONE);
					status.setVisibility(View.VISIBLE);
					status.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
					status.setText("已领取");
				} else {
					checkReservation.setVisibility(View.GONE);
					status.setVisibility(View.VISIBLE);
					status.setText("未抢到");			
					status.setTextColor(activity.getResources().getColor(R.color.text_color_red));
				}
				// Both status "1" cases share this blue background, unlike the light gray used for
				// status "0".
				convertView.findViewById(R.id.list_if).setBackgroundColor(activity.getResources().getColor(R.color.text_color_blue));
			} else if (TextUtils.equals(item.status, "-1")) {
				status.setText("已过期");
				checkReservation.setVisibility(View.GONE);
				status.setVisibility(View.VISIBLE);
				status.setTextColor(activity.getResources().getColor(R.color.text_color_red));
				convertView.findViewById(R.id.list_if).setBackgroundColor(activity.getResources().getColor(R.color.text_color_blue));
			}
			((GetLuckyMoneyActivity)activity).imageLoader.displayImage(item.logo, logo, GetLuckyMoneyActivity.getImageOptions(this.activity));	
			// A new listener is set on every bind and replaces the one from the row's previous
			// item, so a tap acts on this item and position.
			convertView.setOnClickListener(new RedPackItemClickListener(this, item, position));
		}
		return convertView;
	}
}
