/*
 * Binds each HelpFirstItem to an expandable row: a title, an answer area shown or hidden by the
 * item's isShow flag, and an arrow image that matches that state. Tapping a title gives the row's
 * views and position to HelpItemToggleListener, which flips the flag and updates the row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.HelpFirstItem;
import dy.job.HelpActivity;
import dy.util.ViewHolder;

import java.util.List;

/**
 * 帮助item适配器
 * 
 *
 */
@SuppressWarnings("rawtypes")
public class HelpFirstItemAdapter extends ArrayAdapter<HelpFirstItem> {
	final HelpActivity activity;
	LayoutInflater inflater;
	int layoutResId;

	/**
	 * The layout id is kept for inflating rows, and the inflater comes from the activity; the
	 * other context only goes to the superclass.
	 */
	@SuppressWarnings("unchecked")
	public HelpFirstItemAdapter(HelpActivity context, Context getApplicationContext, int default_message_item, List list) {
		super(getApplicationContext, default_message_item, list);
		activity = context;
		layoutResId = default_message_item;
		inflater = context.getLayoutInflater();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpFirstItem item = getItem(position);
		// Recycled rows are reused, and every view is reset below, so a recycled row never keeps
		// the previous item's open state or text.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		final TextView helpTitle = ViewHolder.get(convertView, R.id.helpfirstitem_title);
		final TextView helpAnswerText = ViewHolder.get(convertView, R.id.helpfirstitem_answer);
		final ImageView accessoryImageView = ViewHolder.get(convertView, R.id.helpfirstitem_accessory);
		final LinearLayout answerContainerLayout = ViewHolder.get(convertView, R.id.helpfirstitem_answer_container);
		if (item.isShow) {
			answerContainerLayout.setVisibility(View.VISIBLE);
			accessoryImageView.setImageResource(R.drawable.help_arrow_open);
		} else {
			answerContainerLayout.setVisibility(View.GONE);
			accessoryImageView.setImageResource(R.drawable.help_arrow_closed);
		}
		// A new listener is attached on each bind so that a recycled title view acts on the
		// current item and position, not on the row it showed before.
		helpTitle.setOnClickListener(new HelpItemToggleListener(this, item, position, answerContainerLayout, accessoryImageView));
		helpTitle.setText(item.title);
		helpAnswerText.setText(item.answer);
		convertView.findViewById(R.id.helpfirstitem_divider).setVisibility(View.VISIBLE);
		return convertView;
	}

}
