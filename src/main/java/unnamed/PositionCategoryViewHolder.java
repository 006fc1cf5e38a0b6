/*
 * Keeps the row view and label of one PositionCategoryAdapter row; the private fields are
 * reachable only through the static accessors below.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.PositionCategoryAdapter;

public class PositionCategoryViewHolder {
	private View view;
	private TextView textView;

	final PositionCategoryAdapter adapter;
	
	public PositionCategoryViewHolder(PositionCategoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Setters return the value they store, so assignment and use fit in one expression.
	 */
	public static View setView(PositionCategoryViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(PositionCategoryViewHolder holder) { return holder.textView; }
	public static TextView setTextView(PositionCategoryViewHolder holder, TextView v) { return holder.textView = v; }
}
