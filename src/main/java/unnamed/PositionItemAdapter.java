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

/**
 * Adapter for the position list. A row whose job_id is null is the "load more" placeholder.
 */
public class PositionItemAdapter extends ArrayAdapter<PositionItem>
{

	final SelectAddressActivity activity;
	LayoutInflater inflater;
	int layoutId;

	public PositionItemAdapter(SelectAddressActivity selectaddressactivity, Context context, int i,
	List list)
	{
		// The layout id is also kept so that getView can inflate rows itself.
		super(context, i, list);
		activity = selectaddressactivity;
		
		layoutId = i;
		inflater = selectaddressactivity.getLayoutInflater();
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		PositionItem positionitem = (PositionItem)getItem(i);
		// Views are recycled, so both branches below set the visibility of both row parts.
		if (view == null)
			view = inflater.inflate(layoutId, viewgroup, false);
		TextView titleView = ViewHolder.get(view, 0x7f0e01b5);
		TextView countView = ViewHolder.get(view, 0x7f0e0113);
		ImageView selectView = ViewHolder.get(view, 0x7f0e0238);
		if (positionitem.job_id == null)
		{
			// Drawing the placeholder is what triggers the next page to load. It runs every time
			// that row is bound.
			SelectAddressActivity.loadMorePositions(activity);
			view.findViewById(0x7f0e02bd).setVisibility(View.GONE);
			view.findViewById(0x7f0e02ba).setVisibility(View.VISIBLE);
		} else
		{
			view.findViewById(0x7f0e02bd).setVisibility(View.VISIBLE);
			view.findViewById(0x7f0e02ba).setVisibility(View.GONE);
			titleView.setText(positionitem.job_title);
			// relate_merchant_count goes to setText as it is, so its type decides which setText
			// overload runs.
			countView.setText(positionitem.relate_merchant_count);
			if (positionitem.isSelect)
				selectView.setImageResource(0x7f0202ef);
			else
				selectView.setImageResource(0x7f0202ee);
			// A new listener is attached on every bind, so a recycled row never keeps an old one.
			selectView.setOnClickListener(new PositionSelectClickListener(this));
		}
		return view;
	}
}
