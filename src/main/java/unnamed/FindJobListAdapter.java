/*
 * Binds job entries to list rows and chooses one of three layouts from job_id. A missing id shows
 * the empty-state layout. "-1" shows the tap-to-refresh layout and asks the fragment for its empty
 * hint. Any other id shows the job itself. Logo and text fields are bound after that choice for
 * every row, and each row gets a FindJobListClickListener keyed by its position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.fragment.FindJobNewFragment;
import dy.util.ViewHolder;

import java.util.List;

public class FindJobListAdapter extends ArrayAdapter<JobListItem>{
	
	final FindJobNewFragment fragment;
	int layoutId;
	LayoutInflater inflater;
	
	public FindJobListAdapter(FindJobNewFragment fragment,Context context, int textViewResourceId,List<JobListItem> objects) {
		super(context, textViewResourceId, objects);
		
		this.fragment = fragment;
		
		this.layoutId = textViewResourceId;
		// The inflater comes from fragment.getActivity(), so the fragment must be attached when
		// the adapter is constructed.
		inflater = fragment.getActivity().getLayoutInflater();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		JobListItem item = getItem(position);
		
		// The list view hands back recycled rows, so only a missing convertView is inflated.
		// attachToRoot is false because the list adds the row itself; the parent only supplies
		// layout parameters.
		if(convertView == null)
		{
			convertView = inflater.inflate(layoutId, parent, false);
		}
		TextView jobLocation = (TextView) ViewHolder.get(convertView, R.id.find_job_company_location_);
		TextView companyPay = (TextView) ViewHolder.get(convertView, R.id.find_job_company_pay);
		TextView companyName = (TextView) ViewHolder.get(convertView, R.id.text1);
		TextView jobTitle = (TextView) ViewHolder.get(convertView, R.id.textView2);
		TextView jobCompanyDis = (TextView) ViewHolder.get(convertView, R.id.find_job_company_dis);
		TextView cornerLeftImage = (TextView) ViewHolder.get(convertView, R.id.find_job_industry_left_text);
		
		ImageView companyIcon = (ImageView) ViewHolder.get(convertView, R.id.main_headpic_jobs);
		
		//追加显示空状态布局
		if(TextUtils.isEmpty(item.job_id)){
			
			// Each branch sets all three visibilities because a recycled row may still carry the
			// visibilities of its previous state.
			convertView.findViewById(R.id.new_find_job_empty).setVisibility(View.VISIBLE); //空状态布局
			convertView.findViewById(R.id.find_job_refresh).setVisibility(View.GONE); //点击刷新布局
			convertView.findViewById(R.id.find_job_item).setVisibility(View.GONE);
			
		}else if(TextUtils.equals(item.job_id, "-1"))
		{
			convertView.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE);
			convertView.findViewById(R.id.find_job_refresh).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.find_job_item).setVisibility(View.GONE);
			
			// This runs every time a "-1" row is bound, not once per load.
			FindJobNewFragment.showEmptyHint(fragment);
		}else
		{
			convertView.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE); //空状态布局
			convertView.findViewById(R.id.find_job_refresh).setVisibility(View.GONE); //点击刷新布局
			convertView.findViewById(R.id.find_job_item).setVisibility(View.VISIBLE);
		}
		
		fragment.imageLoader.displayImage(item.logo,companyIcon,FindJobNewFragment.currentJobs(fragment));
		
		jobTitle.setText(item.job_title);
		
		jobLocation.setText(item.base_treatment);
		companyName.setText(item.sub_title);
		// With dist "1.2" and dist_unit "km" the label reads "1.2km"; with an empty unit only dist
		// is shown.
		if(TextUtils.isEmpty(item.dist_unit))
		{
			jobCompanyDis.setText(item.dist);
		}
		else{
			jobCompanyDis.setText(item.dist + item.dist_unit);
		}
		companyPay.setText(item.company_title);
		cornerLeftImage.setText(item.job_title_mini);
		// The corner text is always set, but the label is visible only when logo_type equals
		// "industry"; otherwise it is GONE and takes no space.
		if(TextUtils.equals(item.logo_type,"industry")){
			cornerLeftImage.setVisibility(View.VISIBLE);
		}
		else
		{
			cornerLeftImage.setVisibility(View.GONE);
		}
		
		// The listener stores the position, not the item, and looks the item up again when the tap
		// happens.
		convertView.setOnClickListener(new FindJobListClickListener(this,position));
		
		return convertView;
	}
	
	
}
