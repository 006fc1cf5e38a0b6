/*
 * Keeps the row view and label of one AddressAdapter row in private fields that are set and read
 * only through the static accessors below.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.AddressAdapter;

public class AddressViewHolder {
	private View view;
	private TextView textView;
	final AddressAdapter adapter;
	
	public AddressViewHolder(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static View setView(AddressViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(AddressViewHolder holder) { return holder.textView; }
	public static TextView setTextView(AddressViewHolder holder, TextView v) { return holder.textView = v; }
}
