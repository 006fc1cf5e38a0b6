/*
 * Binds JobListItem rows for a SendView list, using its image loader and options. A null job_id
 * makes the row the no-more footer and calls setNoMore on the owner. Every row, footer included,
 * gets its fields filled and a SendItemClickListener on the whole row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.util.ViewHolder;
import dy.view.SendView;

import java.util.List;

public class SendAdapter extends ArrayAdapter<JobListItem> {
	LayoutInflater inflater;
	final SendView sendView;
	int layoutRes;

	public SendAdapter(SendView sendView2, Context context, int layoutResID,
			List<JobListItem> objects) {
		super(context, layoutResID, objects);
		this.sendView = sendView2 ;
		layoutRes = layoutResID;
		// The context passed in must be an Activity, or this cast throws.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final JobListItem jobInfo = getItem(position);
		if (convertView == null) {
			// Inflated only when no row is offered for reuse; all visibilities below are set each
			// time.
			convertView = inflater.inflate(layoutRes, parent, false);
		}				 
		// 月薪
		TextView treatment =  ViewHolder.get(convertView, R.id.tv_salary);		
		// 经验
		TextView experience =  ViewHolder.get(convertView, R.id.position_title);
		//title		
		TextView title =  ViewHolder.get(convertView, R.id.tv_job_title);

		TextView distance =  ViewHolder.get(convertView, R.id.tv_distance);
		// logo
		ImageView pl_logo =  ViewHolder.get(convertView, R.id.pl_logo);	
		//公司
		TextView company =  ViewHolder.get(convertView, R.id.tv_com);		
		
		TextView tv_position_tag =  ViewHolder.get(convertView, R.id.position_name);		
		// A non-null job_id shows the content block; null shows the no-more text instead.
		if (jobInfo.job_id != null) {
			
			convertView.findViewById(R.id.rl_position).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
					View.GONE);
			
		} else {
			SendView.setNoMore(sendView);
			convertView.findViewById(R.id.rl_position)
					.setVisibility(View.GONE); 
			convertView.findViewById(R.id.tv_no_more_jobs)
					.setVisibility(View.VISIBLE);

		}
		// This binding runs for placeholder rows as well, using whatever fields they carry.
		SendView.getImageLoader(sendView).displayImage(jobInfo.logo, pl_logo,
				 SendView.getOptions(sendView));
		title.setText(jobInfo.job_title);
		treatment.setText(jobInfo.base_treatment);
		experience.setText(jobInfo.sub_title);
		distance.setText(jobInfo.dist);
		company.setText(jobInfo.company_title);
		
		tv_position_tag.setText(jobInfo.job_title_mini);
		// The tag shows only when logo_type is exactly "industry"; null or other values hide it.
		if( TextUtils.equals(jobInfo.logo_type, "industry")) {
			tv_position_tag.setVisibility(View.VISIBLE);
		}else {
			tv_position_tag.setVisibility(View.GONE);
		}
		
		// The whole row gets a listener on each bind, placeholder rows included.
		convertView.setOnClickListener(new SendItemClickListener(this,jobInfo));

		return convertView;
	}
 
}
