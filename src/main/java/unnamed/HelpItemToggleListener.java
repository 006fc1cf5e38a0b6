/*
 * Toggles one help row open or closed and collapses the row that was opened before it. It flips
 * isShow on the entry at this position in the activity's question list, then updates this row's
 * answer area and arrow directly. The entries are the same objects the adapter binds, so the flag
 * survives view recycling.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dy.bean.HelpFirstItem;
import dy.job.HelpActivity;

/**
 * 帮助item点击监听
 *
 */
class HelpItemToggleListener implements View.OnClickListener {
	final LinearLayout layout;
	final ImageView imageView;
	final int position;
	final HelpFirstItem item;
	final HelpFirstItemAdapter adapter;

	HelpItemToggleListener(HelpFirstItemAdapter adapter, HelpFirstItem item, int position, LinearLayout layout, ImageView imageView) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.layout = layout;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (item.isShow) {
			((HelpFirstItem) HelpActivity.getQuestionList(adapter.activity).get(position)).isShow = false;
			layout.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.help_arrow_closed);
		} else {
			((HelpFirstItem) HelpActivity.getQuestionList(adapter.activity).get(position)).isShow = true;
			layout.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.help_arrow_open);
		}
		// 收起之前展开的item
		if (HelpActivity.getLastPosition(adapter.activity) != position) {
			((HelpFirstItem) HelpActivity.getQuestionList(adapter.activity).get(HelpActivity.getLastPosition(adapter.activity))).isShow = false;
			HelpActivity.getHelpAdapter(adapter.activity).notifyDataSetChanged();
		}
		HelpActivity.setLastPosition(adapter.activity, position);
	}
}
