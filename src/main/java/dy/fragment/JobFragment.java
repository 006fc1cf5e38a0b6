/*
 * Pages through nearby jobs. loadPage posts the city, the coordinates and the current page.
 * showJobs appends each page to jobList, then advances page. A trailing item with job_id "-1"
 * marks that more pages exist. showEmptyHint loads the next page only if that page has not already
 * been requested, and requestedPage tracks this. Pull-to-refresh resets to page 1 and empties the
 * list before reloading. jobItems holds whatever the cache stored under "jobListItems", and it is
 * reached only through the static accessors.
 */
package dy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.JobFragmentHandler;
import unnamed.JobListAdapter2;

/** The job list tab: jobs near the user, page by page, pulled down to reload. */
public class JobFragment extends SuperFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private JobListAdapter2 adapter;
    private List<JobListItem> jobList;
    private List<JobListItem> jobItems;
    /**
     * page is the next page to show and requestedPage the last one sent. Trace: load page 1 (both
     * 1), showJobs makes page 2, showEmptyHint sees 1≠2 and loads 2, and a second call sees 2=2
     * and does nothing.
     */
    private int page = 1, requestedPage;
    private Handler jobHandler = new JobFragmentHandler(this);
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_default).showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default).cacheInMemory(true).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_job, container, false);
        listView = (ListView) view.findViewById(R.id.job_list_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.job_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Unchecked cast of the cached object; null when nothing is stored.
        jobItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
        loadPage();
        return view;
    }

    @Override
    public void onRefresh() {
        // jobList is cleared in place so an existing adapter keeps the same list object.
        page = 1;
        if (jobList != null) {
            jobList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        loadPage();
    }

    private void loadPage() {
        requestedPage = page;
        String cityId = SharedPreferenceUtil.getInfoString(context, "selectCityId");
        // An empty saved city id falls back to "10000".
        map.put("city_id", TextUtils.isEmpty(cityId) ? "10000" : cityId);
        map.put("user_lat", SharedPreferenceUtil.getInfoString(context, "curLat"));
        map.put("user_lng", SharedPreferenceUtil.getInfoString(context, "curLng"));
        // The base map is reused, so every call overwrites pageId and the other keys.
        map.put("pageId", "" + page);
        CommonController.getInstance().postNoProgressDialog("https://api.jobapp.example/UserV3/getJobListByESV3", map, context, jobHandler, JobListResp.class);
    }

    public static SwipeRefreshLayout getRefreshLayout(JobFragment f) {
        return f.refreshLayout;
    }

    public static int getPage(JobFragment f) {
        return f.page;
    }

    public static List<JobListItem> getJobList(JobFragment f) {
        return f.jobList;
    }

    public static List<JobListItem> setJobList(JobFragment f, List<JobListItem> v) {
        return f.jobList = v;
    }

    public static JobListAdapter2 getAdapter(JobFragment f) {
        return f.adapter;
    }

    public static JobListAdapter2 setListAdapter(JobFragment f, JobListAdapter2 v) {
        return f.adapter = v;
    }

    public static ListView getListView(JobFragment f) {
        return f.listView;
    }

    public static DisplayImageOptions getDisplayOptions(JobFragment f) {
        return f.displayOptions;
    }

    public static List<JobListItem> getJobItems(JobFragment f) {
        return f.jobItems;
    }

    public static List<JobListItem> setJobItems(JobFragment f, List<JobListItem> v) {
        return f.jobItems = v;
    }

    /** The "more" row is shown: loads the next page once. */
    public static void showEmptyHint(JobFragment f) {
        // Skips the request when the current page has already been sent and no reply has advanced
        // page yet.
        if (f.requestedPage != f.page) {
            f.loadPage();
        }
    }

    /** Shows a page of jobs, ending with a "more" row (job_id "-1") while pages remain. */
    public static void showJobs(JobFragment f, JobListResp resp) {
        if (f.jobList == null) {
            f.jobList = new ArrayList<JobListItem>();
        }
        // Removes the previous "more" marker before appending, so it can only ever be the last
        // item.
        if (!f.jobList.isEmpty() && "-1".equals(f.jobList.get(f.jobList.size() - 1).job_id)) {
            f.jobList.remove(f.jobList.size() - 1);
        }
        if (resp.list != null) {
            f.jobList.addAll(resp.list);
        }
        // Nothing loaded at all leaves a single blank item and no "more" row.
        if (f.jobList.isEmpty()) {
            f.jobList.add(new JobListItem());
        } else if (resp.pageInfo != null && resp.pageInfo.pageCount > f.page) {
            JobListItem more = new JobListItem();
            more.job_id = "-1";
            f.jobList.add(more);
        }
        // Advances even when the reply held no jobs.
        f.page++;
        // The adapter is made on the first reply and then only notified, because it shares
        // jobList.
        if (f.adapter == null) {
            f.adapter = new JobListAdapter2(f, f.context, R.layout.item_item, f.jobList);
            f.listView.setAdapter(f.adapter);
        } else {
            f.adapter.notifyDataSetChanged();
        }
    }
}
