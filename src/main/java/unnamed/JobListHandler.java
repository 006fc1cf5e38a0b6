/*
 * Handles the job-list network reply for the fragment, and always stops the pull-to-refresh
 * spinner first. On success it stores the response, caching it when it is page 1. On failure it
 * makes sure the list shows at least one placeholder row and hides the no-jobs layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.fragment.FindJobNewFragment;

import java.util.ArrayList;

// 获取jobListHandler

public class JobListHandler extends Handler {
	final FindJobNewFragment fragment;
	public JobListHandler(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		FindJobNewFragment.getSwipeRefresh(this.fragment).setRefreshing(false);
		final JobListResp jobListResp = (JobListResp) msg.obj;

		if (jobListResp.success == 1) {

			// Only the first page is cached, so the cached copy always starts from the top of the
			// list; remove before put clears any older entry under the same key.
			if (FindJobNewFragment.getPageNum(this.fragment) == 1) {
				// 如果是第一页才设置缓存
				this.fragment.mCache
						.remove("findjoblistresp");
				this.fragment.mCache.put(
						"findjoblistresp", jobListResp,
						21600);
			}
			FindJobNewFragment.setJobListResp(this.fragment, jobListResp);

		} else {
			if (FindJobNewFragment.getJobList(this.fragment) == null) {
				FindJobNewFragment.setJobList(this.fragment, new ArrayList<JobListItem>());
			}
			final JobListItem listItem = new JobListItem();
			// A null job_id marks this row as a placeholder. It is added only when the list is
			// empty, so repeated failures do not stack placeholders.
			listItem.job_id = null;
			if (FindJobNewFragment.getJobList(this.fragment).isEmpty()) {
				FindJobNewFragment.getJobList(this.fragment).add(listItem);
			}
			// The adapter is created and bound to the list view once. Later calls only need
			// notifyDataSetChanged, because the adapter holds the same list object.
			if (FindJobNewFragment.getJobListAdapter(this.fragment) == null) {
				FindJobNewFragment.setJobListAdapter(this.fragment, new FindJobListAdapter(this.fragment,
						this.fragment.context,
						R.layout.item_merchantdetail_joblist, FindJobNewFragment.getJobList(this.fragment)));
				FindJobNewFragment.getListView(this.fragment).setAdapter(FindJobNewFragment.getJobListAdapter(this.fragment));
			} else {
				FindJobNewFragment.getJobListAdapter(this.fragment).notifyDataSetChanged();
			}
			FindJobNewFragment.getNoJobLayout(this.fragment).setVisibility(View.GONE);
		}
	}
}
