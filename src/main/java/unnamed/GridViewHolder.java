/*
 * Public fields hold the child views of one GridAdapter cell, including a progress bar and an
 * action button, and are set and read directly rather than through accessors.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dy.adapter.GridAdapter;

public final class GridViewHolder {
	public TextView titleView;
	public TextView priceView;
	public ImageView iconView;
	public ImageView arrowView;
	public ProgressBar progressBar;
	public Button actionButton;
	
	final GridAdapter adapter;
	
	public GridViewHolder(GridAdapter adapter) {
		this.adapter = adapter;
	}
}
