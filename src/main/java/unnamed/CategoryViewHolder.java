/*
 * Holds the row view and label of one CategoryAdapter row; its private fields are reached only
 * through the static accessors.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.CategoryAdapter;

public class CategoryViewHolder {
	private View view;
	private TextView textView;
	final CategoryAdapter adapter;

	public CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Setters return the assigned value for use in the same expression.
	 */
	public static View setView(CategoryViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(CategoryViewHolder holder) { return holder.textView; }
	public static TextView setTextView(CategoryViewHolder holder, TextView v) { return holder.textView = v; }
}
