/*
 * Array adapter that turns MyInfoJob items into rows inflated from the given layout, filling a
 * title, subtitle and pay text. Each row gets a JobItemClickListener, so a tap opens that job's
 * details. MyInfoHandler builds it from the job list of the info response.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.MyInfoJob;
import dy.dz.DzMyInfoActivity;
import dy.util.ViewHolder;

import java.util.List;

public class JobListAdapter extends ArrayAdapter<MyInfoJob> {
	final DzMyInfoActivity activity;
	LayoutInflater inflater;
	/**
	 * Layout resource used for every row; the same id is also handed to the ArrayAdapter
	 * superclass.
	 */
	int layoutRes;

	public JobListAdapter(final DzMyInfoActivity pActivity, Context context,
			int resource, List<MyInfoJob> objects) {
		super(context, resource, objects);
		this.activity = pActivity;
		this.layoutRes = resource;
		this.inflater = this.activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInfoJob item = getItem(position);

		// A recycled row is reused as it is; the text, visibility and click listener below are all
		// set again, so nothing from the previous item remains.
		if (convertView == null) {
			convertView = this.inflater.inflate(this.layoutRes, parent, false);
		}

		TextView mTitle = ((TextView) ViewHolder.get(convertView,R.id.title));
		// mTimecircle_bg_line is bound to R.id.subtitle and shows item.subtitle, while mSubtitle
		// is bound to R.id.tag3 and shows the pay text.
		TextView mTimecircle_bg_line = ((TextView) ViewHolder.get(convertView,R.id.subtitle));
		TextView mSubtitle = ((TextView) ViewHolder.get(convertView, R.id.tag3));

		// The row layout holds both a basic_info and an add_info block; job rows always show the
		// first and hide the second.
		convertView.findViewById(R.id.basic_info).setVisibility(View.VISIBLE);
		convertView.findViewById(R.id.add_info).setVisibility(View.GONE);

		mTitle.setText(item.title);

		// Joined with +, so if base_treatment_max is "5000" and unit is "/month", the text is
		// "5000/month".
		mSubtitle.setText(item.base_treatment_max + item.unit);

		mTimecircle_bg_line.setText(item.subtitle);

		convertView
				.setOnClickListener(new JobItemClickListener(JobListAdapter.this,item));

		return convertView;
	}
}
