/*
 * Keeps the row view and label of one CategorySelectAdapterNew row in private fields that can be
 * reached only through the static accessors below.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.CategorySelectAdapterNew;

public class CategorySelectNewViewHolder {
	private View view;
	private TextView textView;

	final CategorySelectAdapterNew adapter;
	
	public CategorySelectNewViewHolder(CategorySelectAdapterNew adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Setters hand back the stored value so the caller can assign and use it in one step.
	 */
	public static View setView(CategorySelectNewViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(CategorySelectNewViewHolder holder) { return holder.textView; }
	public static TextView setTextView(CategorySelectNewViewHolder holder, TextView v) { return holder.textView = v; }
}
