/*
 * Builds the job row shared by the job lists and opens a job's first detail screen, recording the
 * job in the recently viewed cache first.
 */
package dy.job;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.util.ACache;

import java.util.ArrayList;
import java.util.List;

/** The job rows the job lists share (list, search, collect, chance) and opening a job from them. */
class JobRows {

    /**
     * Every row comes from row(), so in these lists the chat button stays hidden.
     */
    static ArrayAdapter<JobListItem> adapter(final Activity activity, List<JobListItem> items) {
        return new ArrayAdapter<JobListItem>(activity, R.layout.item_job_row, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(activity, convertView, parent, getItem(position));
            }
        };
    }

    static View row(Activity activity, View convertView, ViewGroup parent, JobListItem item) {
        // Reuses a recycled row when one is given, so every field is set again. The distance reads
        // dist followed by its unit, for example 1.2 and km give 1.2km, and is blank when dist is
        // empty.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_job_row, parent, false);
        ((TextView) row.findViewById(R.id.tv_job_title)).setText(item.job_title);
        ((TextView) row.findViewById(R.id.tv_job_salary)).setText(item.base_treatment);
        ((TextView) row.findViewById(R.id.tv_job_company)).setText(item.company_title);
        ((TextView) row.findViewById(R.id.tv_job_distance)).setText(TextUtils.isEmpty(item.dist) ? "" : item.dist + item.dist_unit);
        // Hidden by default; JobListActivity shows it again after calling row.
        row.findViewById(R.id.tv_job_chat).setVisibility(View.GONE);
        return row;
    }

    /** Remembers the job once among the recently viewed ("jobListItems") and opens its detail. */
    @SuppressWarnings("unchecked")
    static void openDetail(Activity activity, JobListItem item) {
        ACache cache = ACache.get(activity);
        // When the cache has no entry, an empty list is used.
        ArrayList<JobListItem> viewed = (ArrayList<JobListItem>) cache.getAsObject("jobListItems");
        if (viewed == null) {
            viewed = new ArrayList<JobListItem>();
        }
        // Walks backwards so that removing at i leaves the indices still to be checked unchanged.
        // Every entry with the same job_id is dropped, and null entries are kept.
        for (int i = viewed.size() - 1; i >= 0; i--) {
            if (viewed.get(i) != null && TextUtils.equals(viewed.get(i).job_id, item.job_id)) {
                viewed.remove(i);
            }
        }
        // The job goes to the front, so the list runs from newest to oldest with at most one entry
        // per job_id.
        viewed.add(0, item);
        // Saved back to the cache before the detail screen starts.
        cache.put("jobListItems", viewed);
        Intent intent = new Intent(activity, JobDetailActivityNewFrist.class);
        intent.putExtra("jobId", item.job_id);
        intent.putExtra("merchant_id", item.merchant_id);
        activity.startActivity(intent);
    }
}
