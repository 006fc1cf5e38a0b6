/*
 * Binds MerchantListItem rows for PinAllMerchantActivity with title, address and distance text,
 * reusing recycled rows. Each row gets a MerchantItemClickListener4 that opens that merchant's job
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.MerchantListItem;
import dy.job.PinAllMerchantActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PinAllMerchantAdapter extends ArrayAdapter<MerchantListItem> {
	final PinAllMerchantActivity activity;
	LayoutInflater inflater;

	int layoutId;

	public PinAllMerchantAdapter(PinAllMerchantActivity activity, Context context, int layoutId,
			List<MerchantListItem> objects) {
		super(context, layoutId, objects);
		this.activity = activity;
		this.layoutId = layoutId;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantListItem resp = getItem(position);
		View view;
		// Inflates only when there is no recycled row to reuse.
		if (convertView == null) {
			view = inflater.inflate(layoutId, parent, false);
		} else {
			view = convertView;
		}
		TextView titleText = ViewHolder.get(view, R.id.title);
		TextView addressText = ViewHolder.get(view, R.id.address);
		TextView distText = ViewHolder.get(view, R.id.dist);
		
		titleText.setText(resp.title);
		addressText.setText(resp.address);
		distText.setText(resp.dist);

		// The listener is replaced on every bind so that a recycled row points at its current
		// merchant.
		view.setOnClickListener(new MerchantItemClickListener4(this, resp));
		return view;
	}
}
