/*
 * Binds PinItem rows for PinActivity. For each row it inflates or reuses a view, fills in the
 * title and merchant count, sizes the banner image to the screen and loads the logo through the
 * activity's image loader. It also attaches a PinItemClickListener that opens that item's detail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.PinItem;
import dy.job.PinActivity;
import dy.util.ScreenInfo;
import dy.util.Utility;
import dy.util.ViewHolder;

import java.util.List;

public class PinAdapter extends ArrayAdapter<PinItem> {
	final PinActivity activity;
	LayoutInflater inflater;

	int layoutId;

	public PinAdapter(PinActivity activity, Context context, int layoutId,
			List<PinItem> objects) {
		super(context, layoutId, objects);
		this.activity = activity;
		this.layoutId = layoutId;
		inflater = activity.getLayoutInflater();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PinItem resp = getItem(position);
		View view;
		// Reusing convertView avoids inflating a new row for every scroll position.
		if (convertView == null) {
			view = inflater.inflate(layoutId, parent, false);
		} else {
			view = convertView;
		}
		
		TextView titleText = ViewHolder.get(view, R.id.title);
		TextView countText = ViewHolder.get(view, R.id.count);
		ImageView imageIcon = ViewHolder.get(view, R.id.image);
		
		titleText.setText(resp.title);
		countText.setText(resp.brand_count + "个商户在招聘");

		// The banner spans the screen width less a 20dp margin and keeps a 700:370 ratio; e.g.
		// 1040 px wide gives 1040*370/700 = 549 px after integer division.
		int cardWidth = ScreenInfo.getScreenInfo(activity).widthPixels - Utility.dip2px(activity, 20);
		int cardHeight = cardWidth * 370 / 700;
		RelativeLayout.LayoutParams headerParams =  new RelativeLayout.LayoutParams(
				cardWidth, cardHeight);
		imageIcon.setLayoutParams(headerParams);
		// Padding is applied on the left, top and right only; the bottom is 0.
		imageIcon.setPadding(PinActivity.getItemPadding(activity), PinActivity.getItemPadding(activity), PinActivity.getItemPadding(activity), 0);
		((PinActivity)activity).imageLoader.displayImage(resp.logo, imageIcon, PinActivity.getImageOptions(activity));
		// A new listener is set on each bind so that a recycled row opens the item it now shows,
		// not the one it held before.
		view.setOnClickListener(new PinItemClickListener(this, resp));
		
		return view;
	}
}
