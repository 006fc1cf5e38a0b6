/*
 * Binds project-experience items to rows of the given layout, reusing convertView when supplied.
 * An item with an empty education_id is a placeholder and shows the add layout; others show the
 * entry layout with title, school and time range. Each bind attaches fresh click, detail and
 * long-press listeners that carry this adapter and, through it, the owning activity.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.job.ProjectListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class EducationListAdapter2 extends ArrayAdapter<EducationListItem> {

	final ProjectListActivity activity;

	int layoutResId;

	LayoutInflater inflater;

	public EducationListAdapter2(ProjectListActivity activity, Context context, int layoutResId, List<EducationListItem> objects) {
		super(context, layoutResId, objects);
		this.activity = activity;
		this.layoutResId = layoutResId;
		// The inflater is taken from the activity, not from the context argument.
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EducationListItem educationListItem = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		TextView title = ViewHolder.get(convertView, R.id.textView2);
		TextView time = ViewHolder.get(convertView, R.id.text1);
		TextView detail = ViewHolder.get(convertView, R.id.view_detail);
		// 没有 education_id 的占位项显示添加布局
		if (TextUtils.isEmpty(educationListItem.education_id)) {
			// Both branches set both views, because a recycled row may still carry the other
			// state.
			convertView.findViewById(R.id.newView).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.oldView).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.newView).setVisibility(View.GONE);
			convertView.findViewById(R.id.oldView).setVisibility(View.VISIBLE);
		}
		// For example, title "App" and school "Uni" give "App(Uni)"; start and end times are
		// joined with "~".
		title.setText(educationListItem.title + "(" + educationListItem.school_name + ")");
		time.setText(educationListItem.start_time + "~" + educationListItem.end_time);
		detail.setOnClickListener(new EducationItemViewClickListener(this));
		convertView.setOnClickListener(new EducationItemDetailListener(this,educationListItem));
		// The position captured here is the index the delete flow later removes.
		convertView.setOnLongClickListener(new EducationItemLongClickListener2(this, position, educationListItem));
		return convertView;
	}

}
