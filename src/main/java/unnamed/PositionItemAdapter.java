/*
 * Draws each PositionItem row of the position picker, reusing recycled views. An item with a null
 * job_id is a placeholder: drawing it calls SelectAddressActivity.loadMorePositions and shows the
 * empty-state view. Each other item shows its title and relate_merchant_count and a selected or
 * unselected icon chosen from isSelect, and gives that icon a PositionSelectClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.PositionItem;
import dy.dz.SelectAddressActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PositionItemAdapter extends ArrayAdapter<PositionItem>
{

	final SelectAddressActivity activity;
	LayoutInflater inflater;
	int layoutId;

	public PositionItemAdapter(SelectAddressActivity selectaddressactivity, Context context, int i,
	List list)
	{
		super(context, i, list);
		activity = selectaddressactivity;
		
		layoutId = i;
		inflater = selectaddressactivity.getLayoutInflater();
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		PositionItem positionitem = (PositionItem)getItem(i);
		if (view == null)
			view = inflater.inflate(layoutId, viewgroup, false);
		TextView titleView = ViewHolder.get(view, R.id.position_item_title);
		TextView countView = ViewHolder.get(view, R.id.position_item_count);
		ImageView selectView = ViewHolder.get(view, R.id.goods_select);
		// Each draw of a placeholder row calls loadMorePositions, not only the first draw.
		if (positionitem.job_id == null)
		{
			SelectAddressActivity.loadMorePositions(activity);
			view.findViewById(R.id.find_job_item).setVisibility(View.GONE);
			view.findViewById(R.id.new_find_job_empty).setVisibility(View.VISIBLE);
		} else
		{
			view.findViewById(R.id.find_job_item).setVisibility(View.VISIBLE);
			view.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE);
			titleView.setText(positionitem.job_title);
			countView.setText(positionitem.relate_merchant_count);
			if (positionitem.isSelect)
				selectView.setImageResource(R.drawable.goods_selected);
			else
				selectView.setImageResource(R.drawable.goods_unselected);
			// A new listener is attached on each draw, replacing the one left from the row this
			// view last showed.
			selectView.setOnClickListener(new PositionSelectClickListener(this));
		}
		return view;
	}
}
