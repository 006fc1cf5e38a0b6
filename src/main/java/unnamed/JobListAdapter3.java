/*
 * Binds recently viewed job items to rows. Each text field shows the item's primary value when
 * non-empty and falls back to an alternative field otherwise, and the logo loads through the
 * activity's image loader. Each bind attaches a click listener that opens the job and a long-press
 * listener that offers deletion by position.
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
import dy.job.RecentlyViewListActtivity;
import dy.util.ViewHolder;

import java.util.List;

public class JobListAdapter3 extends ArrayAdapter<JobListItem> {

    int layoutResId;

    LayoutInflater inflater;

    final RecentlyViewListActtivity activity;

    public JobListAdapter3(RecentlyViewListActtivity activity, Context context, int layoutResId, List<JobListItem> objects) {
        super(context, layoutResId, objects);
        this.activity = activity;
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobListItem jobListItem = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView base_treatment = ViewHolder.get(convertView, R.id.find_job_company_location_);
        TextView sub_title = ViewHolder.get(convertView, R.id.text1);
        TextView company_title = ViewHolder.get(convertView, R.id.find_job_company_pay);
        TextView job_title = ViewHolder.get(convertView, R.id.textView2);
        TextView distance = ViewHolder.get(convertView, R.id.find_job_company_dis);
        TextView job_title_mini = ViewHolder.get(convertView, R.id.find_job_industry_left_text);
        ImageView company_logo = ViewHolder.get(convertView, R.id.main_headpic_jobs);
        // Every row forces the item layout visible and the empty-state layout hidden, so a
        // recycled view never keeps the empty state.
        convertView.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE);
        convertView.findViewById(R.id.find_job_item).setVisibility(View.VISIBLE);
        ((RecentlyViewListActtivity) activity).imageLoader.displayImage(jobListItem.logo, company_logo, RecentlyViewListActtivity.getImageOptions(activity));
        // Falls back to title when job_title is null or empty.
        if (!TextUtils.isEmpty(jobListItem.job_title))
            job_title.setText(jobListItem.job_title);
        else
            job_title.setText(jobListItem.title);
        // salary stands in when base_treatment is empty.
        if (!TextUtils.isEmpty(jobListItem.base_treatment))
            base_treatment.setText(jobListItem.base_treatment);
        else
            base_treatment.setText(jobListItem.salary);
        // content stands in when sub_title is empty.
        if (!TextUtils.isEmpty(jobListItem.sub_title))
            sub_title.setText(jobListItem.sub_title);
        else
            sub_title.setText(jobListItem.content);

        // Without a unit, dist is shown alone; with one they are joined, e.g. "1.2" and "km" give
        // "1.2km".
        if (TextUtils.isEmpty(jobListItem.dist_unit))
            distance.setText(jobListItem.dist);
        else
            distance.setText(jobListItem.dist + jobListItem.dist_unit);
        // m_title replaces an empty company_title.
        if (!TextUtils.isEmpty(jobListItem.company_title))
            company_title.setText(jobListItem.company_title);
        else
            company_title.setText(jobListItem.m_title);
        job_title_mini.setText(jobListItem.job_title_mini);
        // TextUtils.equals accepts null, so a missing logo_type hides the label; only the exact
        // value "industry" shows it.
        if (TextUtils.equals(jobListItem.logo_type, "industry")) {
            job_title_mini.setVisibility(View.VISIBLE);
        } else {
            job_title_mini.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new JobItemClickListener3(this,jobListItem));

        // The position is captured at bind time and later passed to the activity's delete dialog.
        convertView.setOnLongClickListener(new JobItemLongClickListener(this,position));
        return convertView;
    }
}
