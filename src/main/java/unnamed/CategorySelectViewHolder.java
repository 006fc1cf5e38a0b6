/*
 * Keeps the row view and label of one CategorySelectAdapter row; the private fields are set and
 * read only through the static accessors.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.CategorySelectAdapter;

public class CategorySelectViewHolder {
	private View view;
	private TextView textView;

	final CategorySelectAdapter adapter;
	
	public CategorySelectViewHolder(CategorySelectAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Each setter returns what it stored, so assignment and use fit in one expression.
	 */
	public static View setView(CategorySelectViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(CategorySelectViewHolder holder) { return holder.textView; }
	public static TextView setTextView(CategorySelectViewHolder holder, TextView v) { return holder.textView = v; }
}
