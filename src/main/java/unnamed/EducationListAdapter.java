/*
 * Renders education items for the list activity with recycled row views. Each row switches between
 * its newView and oldView layouts depending on whether the item has an education_id. Each row gets
 * three listeners: the detail button, tap to edit, and long press to delete. The load and delete
 * handlers build a one-item list with a null id to show the placeholder row.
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
import dy.job.PersonInfoListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class EducationListAdapter extends ArrayAdapter<EducationListItem> {
	LayoutInflater inflater;
	int layoutId;
	/**
	 * This is kept apart from the context because the row listeners start activities for result
	 * and read the resume id through it.
	 */
	final PersonInfoListActivity activity;

	public EducationListAdapter(PersonInfoListActivity activity, Context context, int resource,
			List<EducationListItem> objects) {
		super(context, resource, objects);
		this.activity = activity;
		layoutId = resource;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EducationListItem item = getItem(position);

		View view = convertView;
		if (view == null) {
			// A view is inflated only when none is recycled. Otherwise the old row is reused, so
			// its visibility and listeners are all reset below.
			view = inflater.inflate(layoutId, parent, false);
		}
		TextView education_title = ViewHolder.get(view, R.id.education_title);
		TextView education_time = ViewHolder.get(view, R.id.education_time);
		TextView view_detail = ViewHolder.get(view, R.id.view_detail);
		// items without an id are the "add new" placeholder row
		if (TextUtils.isEmpty(item.education_id)) {
			view.findViewById(R.id.newView).setVisibility(View.VISIBLE);
			view.findViewById(R.id.oldView).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.newView).setVisibility(View.GONE);
			view.findViewById(R.id.oldView).setVisibility(View.VISIBLE);
		}

		// Placeholder items also get text. Their null fields concatenate to "null(null)" and
		// "null~null".
		education_title.setText(item.title + "(" + item.school_name + ")");
		education_time.setText(item.start_time + "~" + item.end_time);
		// New listeners are made on every bind so a recycled row never keeps the previous item or
		// position.
		view_detail.setOnClickListener(new ViewEducationDetailClickListener(this));
		view.setOnClickListener(new EducationItemClickListener(this, item));
		view.setOnLongClickListener(new EducationItemLongClickListener(this, position, item));
		return view;
	}
}
