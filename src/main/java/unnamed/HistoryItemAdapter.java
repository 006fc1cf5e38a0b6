/*
 * Binds each HistoryItem to a row with a title, a recommendation-count line and a salary label. A
 * row whose item has an id shows a tappable area that opens ChanceListActivity through
 * HistoryOpenChanceListener. A row without an id shows a failed marker instead and is reported to
 * the activity.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.HistoryItem;
import dy.job.HistoryActivity;
import dy.util.ViewHolder;

import java.util.List;

/**
 * 历史记录列表适配器
 * 
 *
 */
public class HistoryItemAdapter extends ArrayAdapter<HistoryItem> {

	final HistoryActivity activity;
	LayoutInflater inflater;
	int layoutResId;

	public HistoryItemAdapter(HistoryActivity context, Context getApplicationContext, int default_message_item, List<HistoryItem> list) {
		super(getApplicationContext, default_message_item, list);
		activity = context;
		layoutResId = default_message_item;
		inflater = context.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryItem item = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		TextView t1 = ViewHolder.get(convertView, R.id.buyinfo_title);
		TextView t2 = ViewHolder.get(convertView, R.id.buyinfo_info);
		TextView t3 = ViewHolder.get(convertView, R.id.buyinfo_money_title);
		// A null id marks the item failed; markFailedItem runs on every bind of such a row, not
		// once per item.
		if (item.id != null) {
			convertView.findViewById(R.id.history_open_chance_container).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.iv_history_failed).setVisibility(View.GONE);
		} else {
			HistoryActivity.markFailedItem(activity);
			convertView.findViewById(R.id.history_open_chance_container).setVisibility(View.GONE);
			convertView.findViewById(R.id.iv_history_failed).setVisibility(View.VISIBLE);
		}
		// The count is wrapped in coloured font tags and rendered through Html.fromHtml, so num
		// appears as styled text.
		String recommendText = "已收到  <font color=\"#FC3863\">" + item.num + "  </font><font color=\"#a9a9a9\">个职位推荐";
		t1.setText(item.title);
		t2.setText(Html.fromHtml(recommendText));
		// A doubled unit suffix is collapsed, for example 3000元/月元/月 becomes 3000元/月. The item
		// itself is changed, so later binds find it already fixed.
		if (item.money_title.contains("元/月元/月")) {
			item.money_title = item.money_title.replace("元/月元/月", "元/月");
		}
		t3.setText(item.money_title);
		RelativeLayout mOpenReL = ViewHolder.get(convertView, R.id.history_open_chance_container);
		// The listener is rebuilt on each bind so that a recycled row opens the current item's id.
		mOpenReL.setOnClickListener(new HistoryOpenChanceListener(this, item));
		return convertView;
	}
}
