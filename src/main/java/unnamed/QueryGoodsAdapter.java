/*
 * Draws each QueryGoodsItem of the package picker, reusing recycled views. It loads the logo
 * through the activity's image loader and options, picks the selected or unselected icon from
 * isSelect, and shows the classify text, the title and both prices. Prices are integer strings
 * converted to an amount with two decimals. Each row gets a GoodsItemClickListener given the item,
 * the formatter and the computed price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.applyResume.QueryGoodsItem;
import dy.dz.SelectLuckMoneyActivity;
import dy.util.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class QueryGoodsAdapter extends ArrayAdapter<QueryGoodsItem>
{
	final SelectLuckMoneyActivity activity;
	LayoutInflater inflater;
	int layoutId;

	public QueryGoodsAdapter(SelectLuckMoneyActivity selectluckmoneyactivity, Context context, int i, List list)
	{
		super(context, i, list);
		activity = selectluckmoneyactivity;
		layoutId = i;
		// The inflater comes from the context cast to Activity, so a context that is not an
		// Activity throws ClassCastException here.
		inflater = ((Activity) context).getLayoutInflater();
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		QueryGoodsItem querygoodsitem = (QueryGoodsItem)getItem(i);
		if (view == null)
			view = inflater.inflate(layoutId, viewgroup, false);
		ImageView logoView = ViewHolder.get(view, R.id.goods_logo);
		ImageView selectView = ViewHolder.get(view, R.id.goods_select);
		TextView classifyView = ViewHolder.get(view, R.id.textView2);
		TextView priceView = ViewHolder.get(view, R.id.goods_price);
		TextView originalPriceView = ViewHolder.get(view, R.id.goods_original_price);
		TextView titleView = ViewHolder.get(view, R.id.goods_title);
		SelectLuckMoneyActivity.getImageLoader(activity).displayImage(querygoodsitem.logo, logoView, SelectLuckMoneyActivity.getImageOptions(activity));
		if (querygoodsitem.isSelect)
			selectView.setImageResource(R.drawable.goods_selected);
		else
			selectView.setImageResource(R.drawable.goods_unselected);
		classifyView.setText(querygoodsitem.classify);
		// prices are given in cents
		Double price = Double.valueOf(0.01D * (double)Integer.valueOf(querygoodsitem.current_price).intValue());
		// The pattern prints at least one integer digit and exactly two decimals, so 19.9 becomes
		// "19.90" and 0.05 stays "0.05".
		DecimalFormat decimalformat = new DecimalFormat("######0.00");
		priceView.setText((new StringBuilder("¥")).append(decimalformat.format(price)).toString());
		titleView.setText(querygoodsitem.title);
		Double originalPrice = Double.valueOf(0.01D * (double)Integer.valueOf(querygoodsitem.original_price).intValue());
		originalPriceView.setText((new StringBuilder("原价：¥")).append(new DecimalFormat("######0.00").format(originalPrice)).toString());
		view.setOnClickListener(new GoodsItemClickListener(this, querygoodsitem, decimalformat, price));
		return view;
	}
}
