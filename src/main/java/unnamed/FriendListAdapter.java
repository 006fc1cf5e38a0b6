/*
 * Binds FriendInfo rows for the detail screen's list and reuses recycled row views. A row whose
 * user_id is null shows an empty placeholder and tells the activity to show its empty-friend
 * state. Other rows show the logo, title, subtitle and date, and get a click listener that starts
 * a chat check for that friend.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.dz.DzLuckyMoneyMessageDetailActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class FriendListAdapter extends ArrayAdapter<FriendInfo> {	
	
	/**
	 * The owning activity; FriendItemClickListener reads it through this field for the context,
	 * the handler and the selected-friend update.
	 */
	final DzLuckyMoneyMessageDetailActivity activity;
	
	int layoutResId;
	/**
	 * Taken from the activity once, so each getView call can reuse it.
	 */
	LayoutInflater inflater;

	public FriendListAdapter(DzLuckyMoneyMessageDetailActivity activity, Context context, int layoutResId,
			List<FriendInfo> data) {
		super(context, layoutResId, data);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FriendInfo info = getItem(position);
		// A new row is inflated only when the list gives no recycled view; otherwise the old row
		// is rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}

		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		TextView tv_nature = ViewHolder.get(convertView, R.id.tv_nature);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		CircleImageView iv_head = ViewHolder.get(convertView, R.id.iv_head);
		ImageView iv_talk = ViewHolder.get(convertView, R.id.iv_talk);
		
		if (info.user_id == null) {
			DzLuckyMoneyMessageDetailActivity.showEmptyFriend(activity);
			// 隐藏数据
			convertView.findViewById(R.id.ll_content).setVisibility(View.GONE);
			convertView.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
			// The listener is cleared because a recycled view may still carry one from a filled
			// row.
			convertView.setOnClickListener(null);
			
		} else {
			//显示数据
			convertView.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.rl_empty).setVisibility(View.GONE);
			
			DzLuckyMoneyMessageDetailActivity.getImageLoader(activity).displayImage(info.logo, iv_head,
					DzLuckyMoneyMessageDetailActivity.getImageOptions(activity));
			// The talk icon is hidden on every filled row.
			iv_talk.setVisibility(View.GONE);

			tv_name.setText(info.title);

			tv_nature.setText(info.subtitle);
			tv_time.setText(info.date);
			
			convertView.setOnClickListener(new FriendItemClickListener(this, info));
		}
		

		return convertView;
	}

}
