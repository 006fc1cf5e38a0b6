/*
 * Keeps the row view and label of one CategorySecondAdapter row; the private fields are set and
 * read only through the static accessors.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.adapter.CategorySecondAdapter;

public class CategorySecondViewHolder {
	private View view;
	private TextView textView;

	final CategorySecondAdapter adapter;
	
	public CategorySecondViewHolder(CategorySecondAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Setters return the stored value, so assignment and use fit in one expression.
	 */
	public static View setView(CategorySecondViewHolder holder, View v) { return holder.view = v; }
	public static TextView getTextView(CategorySecondViewHolder holder) { return holder.textView; }
	public static TextView setTextView(CategorySecondViewHolder holder, TextView v) { return holder.textView = v; }
}
