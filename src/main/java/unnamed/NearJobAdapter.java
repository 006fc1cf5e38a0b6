/*
 * Renders the nearby-jobs block of the job detail page. Each adapter row rebuilds a grid from
 * activity.jobDetailResp.NearJobList, with two jobs per horizontal line. The row's own item only
 * decides between that grid and an empty placeholder. Every job cell gets a listener that opens
 * that job, the grid ends with a wider trailing cell, and the root view gets its own listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.job.JobDetailActivityNewFrist;
import dy.util.ViewHolder;

import java.util.List;

public class NearJobAdapter extends ArrayAdapter<JobListItem> {
	int layoutResource;
	LayoutInflater inflater;

	/**
	 * Supplies the nearby-job list, the inflater and the assets; the listeners created here reach
	 * the activity through this field.
	 */
	final JobDetailActivityNewFrist activity;
	
	public NearJobAdapter(JobDetailActivityNewFrist activity,Context context, int layoutResource,
			List<JobListItem> objects) {
		super(context, layoutResource, objects);
		this.layoutResource = layoutResource;
		this.activity = activity;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		JobListItem jobItem = getItem(position);
		// Reuses a recycled view when one is given. Inflating with attachToRoot false leaves
		// attaching the view to the list.
		if (convertView == null) {
			view = inflater.inflate(layoutResource, parent, false);
		}else{
			view = convertView;
		}
		// A null item means there is no data, so the activity is told loading is done and the
		// placeholder replaces the grid.
		if (jobItem == null) {
			activity.onJobLoadingDone();
			view.findViewById(R.id.job_list).setVisibility(View.GONE);
			view.findViewById(R.id.no_job_back).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.job_list).setVisibility(View.VISIBLE);
			view.findViewById(R.id.no_job_back).setVisibility(View.GONE);
			TextView tv;
			TextView tv_salary;
			TextView tv_distance;
			ImageView imageView_jp;
			LinearLayout jobList=(LinearLayout)ViewHolder.get(view, R.id.ll_job_list);
			RelativeLayout rlFlag1;
			RelativeLayout rlFlag2;
			// Cleared first because a recycled view still holds the cells from its previous
			// binding.
			jobList.removeAllViews();
			for (int j=0; j<activity.jobDetailResp.NearJobList.size(); j++) {
				// Even indices start a new horizontal row, giving two jobs per row: j 0 and 1
				// share row one, and j 2 starts row two.
				if (j%2==0) {
					LinearLayout layout=new LinearLayout(activity);
					layout.setOrientation(LinearLayout.HORIZONTAL);
					layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					jobList.addView(layout);
				}
				LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layoutParams.weight=1;
				View jobView = activity.getLayoutInflater().inflate(R.layout.list_item_job,  null);
				tv=(TextView)jobView.findViewById(R.id.tv_job_title);
				tv_salary=(TextView)jobView.findViewById(R.id.tv_job_salary);
				tv_distance=(TextView)jobView.findViewById(R.id.tv_distance);
				rlFlag1=(RelativeLayout)jobView.findViewById(R.id.rl_flag1);
				rlFlag2=(RelativeLayout)jobView.findViewById(R.id.rl_flag2);
				imageView_jp=(ImageView)jobView.findViewById(R.id.jp_img);
				tv_distance.setVisibility(View.GONE);
				// 设置精品显示
				if (TextUtils.equals(activity.jobDetailResp.NearJobList.get(j).is_jp, "1")) {
					imageView_jp.setVisibility(View.VISIBLE);
				}else {
					imageView_jp.setVisibility(View.GONE);
				}
				
				// Item cells show the first flag area and keep the second one invisible, so it
				// still takes up space; the trailing cell hides both.
				rlFlag1.setVisibility(View.VISIBLE);
				rlFlag2.setVisibility(View.INVISIBLE);
				
				tv.setText(activity.jobDetailResp.NearJobList.get(j).job_title);
				tv_salary.setText(activity.jobDetailResp.NearJobList.get(j).base_treatment);
				// The typeface is loaded from assets again for every cell.
				Typeface typeFace=Typeface.createFromAsset(activity.getAssets(),"fonts/DIN-REGULAR.TTF");
				tv_salary.setTypeface(typeFace);
				jobView.setLayoutParams(layoutParams);
				
				// Each cell goes into the last row, which the even-index check has just created or
				// the previous cell already occupies.
				LinearLayout line=(LinearLayout)jobList.getChildAt(jobList.getChildCount()-1);
				line.addView(jobView);
				// 判断最后一个item是否是单个
				if (activity.jobDetailResp.NearJobList.size()==j+1 && activity.jobDetailResp.NearJobList.size()%2==1) {
					// An odd count leaves one job in the final row, so an invisible TextView with
					// the same weight fills the second slot. With 3 jobs, row two holds job 2 and
					// this spacer.
					TextView textView=new TextView(activity);
					textView.setLayoutParams(layoutParams);
					textView.setTag("more");
					textView.setVisibility(View.INVISIBLE);
					LinearLayout layout=(LinearLayout)jobList.getChildAt(jobList.getChildCount()-1);
					layout.addView(textView);
				}
				
				// The listener keeps the index j rather than the item, and it reads the list again
				// when clicked.
				jobView.setOnClickListener(new NearJobItemClickListener(this, j));
			}
			
			// The trailing cell has weight 2 and goes into the last row. It needs a row to exist,
			// so NearJobList must be non-empty. With 2 jobs it joins row one beside both jobs;
			// with 3 jobs it follows job 2 and the spacer.
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.weight=2;
			View jobView = activity.getLayoutInflater().inflate(R.layout.list_item_job,  null);
			rlFlag1=(RelativeLayout)jobView.findViewById(R.id.rl_flag1);
			rlFlag2=(RelativeLayout)jobView.findViewById(R.id.rl_flag2);
			rlFlag1.setVisibility(View.GONE);
			rlFlag2.setVisibility(View.GONE);
			jobView.setLayoutParams(layoutParams);
			LinearLayout line=(LinearLayout)jobList.getChildAt(jobList.getChildCount()-1);
			line.addView(jobView);
			jobView.setOnClickListener(new NearJobMoreClickListener(this));
			
			
			// The root view's listener is replaced each time the row is bound.
			view.setOnClickListener(new NearJobRootClickListener(this));
		}
		return view;
	}
}
