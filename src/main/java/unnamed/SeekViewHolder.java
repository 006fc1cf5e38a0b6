/*
 * Holds one SeekAdapter row's text and image views in public fields that are written and read
 * directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import dy.adapter.SeekAdapter;

public class SeekViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public ImageView iconView;
	
	final SeekAdapter adapter;
	
	public SeekViewHolder(SeekAdapter adapter) {
		this.adapter = adapter;
	}
	
}
