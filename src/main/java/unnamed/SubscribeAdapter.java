/*
 * Binds JobListItem rows for a SubscribeView list, showing an application-status badge per row. A
 * null resume_id makes the row the no-more footer and calls setNoMore on the owner. Real rows fill
 * their fields, load the logo, and attach a SubscribeItemClickListener carrying the row's position
 * to the content block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.util.ViewHolder;
import dy.view.SubscribeView;

import java.util.List;

public class SubscribeAdapter extends ArrayAdapter<JobListItem> {

	final SubscribeView subscribeView;
	int layoutRes;
	LayoutInflater inflater;

	public SubscribeAdapter(SubscribeView context2, Context context,
			int layoutResID,
			List<JobListItem> objects) {
		super(context, layoutResID, objects);
		
		this.subscribeView = context2 ;
		layoutRes = layoutResID;
		// The context passed in must be an Activity for this cast to succeed.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		JobListItem jobInfo = getItem(position);

		if (convertView == null) {
			// Rows are inflated only when none is offered for reuse, so the status badge needs the
			// saved-default handling below.
			convertView = inflater.inflate(layoutRes, parent,  false);
		}
		// job title 
		TextView jobTitle = (TextView) ViewHolder.get(convertView,
				R.id.tv_position_name);
		// hire number
		TextView jobHeadCount = (TextView) ViewHolder.get(convertView,
				R.id.tv_count);
		TextView madLevel = ViewHolder.get(convertView, R.id.tv_salary_level);
		// company title 
		TextView companyTitle = (TextView) ViewHolder.get(convertView,
				R.id.tv_company);
		// 经验要求
		TextView jobExperience = (TextView) ViewHolder.get(convertView,
				R.id.tv_salary);
		// 薪资单位
		TextView jobSalary = (TextView) ViewHolder.get(convertView,
				R.id.tv_month);
		// tag
		TextView positionTag = ViewHolder
				.get(convertView, R.id.tv_position_tag);
		TextView jobDistance = (TextView) ViewHolder.get(convertView,
				R.id.tv_distance);
		// logo 
		ImageView jobLogo = (ImageView) ViewHolder.get(convertView,
				R.id.pl_logo);

		TextView jobProcess = (TextView) ViewHolder.get(convertView,
				R.id.tv_position_process);
		// The first time a view is bound, its inflated text and background are saved as a tag
		// keyed by the view's own id; later binds never overwrite them.
		if (jobProcess.getTag(R.id.tv_position_process) == null) {
			jobProcess.setTag(R.id.tv_position_process, new Object[] {
					jobProcess.getText(), jobProcess.getBackground() });
		}
		 
		// A null resume_id marks a placeholder row; only non-null rows fill fields and get a
		// listener.
		if (jobInfo.resume_id != null) {
			convertView.findViewById(R.id.rl_position).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
					View.GONE);
			//has-data
			jobTitle.setText(jobInfo.job_title);
			positionTag.setText(jobInfo.job_title);
			companyTitle.setText(jobInfo.company_title);
			
			jobExperience.setText(jobInfo.sub_title);

			jobSalary.setText(jobInfo.base_treatment_unit);
			madLevel.setText(jobInfo.base_treatment);

			// head_count gets 名 appended, so "3" shows 3名.
			jobHeadCount.setText(jobInfo.head_count + "名");

			// Distance and unit are joined without a space, so "1.2" and "km" show 1.2km.
			jobDistance.setText(jobInfo.dist + jobInfo.dist_unit);

			// Only photo_type "1" shows the tag; null or other values hide it.
			if (TextUtils.equals(jobInfo.photo_type, "1")) {
				positionTag.setVisibility(View.VISIBLE);
			} else {
				positionTag.setVisibility(View.GONE);
			}

			// The badge is made visible first because status "0" hides it, and a recycled row must
			// not stay hidden.
			jobProcess.setVisibility(View.VISIBLE);
			// 2 shows 面试 on green, 3 shows 已取消 on red, 4 shows 放弃 on yellow. Any other value shows
			// the text and background the view had when first inflated.
			if (jobInfo.apply_status.equals("2")) {
				jobProcess.setText("面试");
				jobProcess.setBackgroundResource(R.drawable.btn_rect_green_up);
			} else if (jobInfo.apply_status.equals("3")) {
				jobProcess.setText("已取消");
				jobProcess.setBackgroundResource(R.drawable.btn_rect_red_up);
			} else if (jobInfo.apply_status.equals("0")) {
				// apply_status must be non-null here, since each check calls equals on it.
				jobProcess.setVisibility(View.GONE);
			} else if (jobInfo.apply_status.equals("4")) {
				jobProcess.setText("放弃");
				jobProcess.setBackgroundResource(R.drawable.btn_rect_yellow_up);
			} else {
				// Any status not matched above restores the text and background saved from the
				// inflated layout.
				Object[] initial = (Object[]) jobProcess.getTag(R.id.tv_position_process);
				jobProcess.setText((CharSequence) initial[0]);
				jobProcess.setBackgroundDrawable((Drawable) initial[1]);
			}

			SubscribeView.getImageLoader(subscribeView).displayImage(jobInfo.logo, jobLogo,
					 SubscribeView.getOptions(subscribeView));
			
			RelativeLayout rl_update_contact= ViewHolder.get(convertView,R.id.rl_position);
			// The listener goes on rl_position with this bind's position, replacing one left from
			// earlier use.
			rl_update_contact.setOnClickListener(new SubscribeItemClickListener(this,jobInfo,position));
		} else {
			SubscribeView.setNoMore(subscribeView);
			convertView.findViewById(R.id.rl_position)
					.setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_no_more_jobs)
					.setVisibility(View.VISIBLE);

		}
		return convertView;
	}


}
