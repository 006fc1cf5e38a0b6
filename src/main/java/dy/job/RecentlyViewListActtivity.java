/*
 * Lists the jobs kept in the ACache entry "jobListItems" and wires the back, edit and delete-all
 * buttons to listener classes that each receive this activity. init reads the cached list, falls
 * back to an empty one, hands that same list object to JobListAdapter3, and shows either the list
 * or the empty view. The static getters let the listeners reach the list, adapter and views, so
 * they and the adapter all work on one list. showDeleteDialog and showClearAllDialog store the
 * dialog they open in myDialog; its confirm listener gets the activity, and for a single row also
 * its position.
 */
package dy.job;

import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dy.bean.JobListItem;
import dy.util.ACache;
import dy.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.JobListAdapter3;
import unnamed.RecentlyViewClearConfirmListener;
import unnamed.RecentlyViewCloseListener;
import unnamed.RecentlyViewDeleteAllListener;
import unnamed.RecentlyViewEditListener;
import unnamed.RecentlyViewRemoveConfirmListener;

/** The jobs recently viewed (cached under "jobListItems"): open one, delete one by a long press, or clear all. */
public class RecentlyViewListActtivity extends BaseActivity {

    public ACache mCache;
    public ImageLoader imageLoader;
    private List<JobListItem> jobListItems;
    private JobListAdapter3 adapter;
    private ListView listView;
    private View emptyView;
    /**
     * Handed out through getImageOptions; caching in memory and on disk lets a picture that has
     * already loaded be shown again without fetching it a second time.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_recently_view_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        mCache = ACache.get(this);
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so init runs only when nothing has configured
        // it yet, and any existing configuration is kept.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        listView = (ListView) findViewById(R.id.lv_recent);
        emptyView = findViewById(R.id.ll_recent_empty);
        findViewById(R.id.iv_back).setOnClickListener(new RecentlyViewCloseListener(this));
        findViewById(R.id.tv_edit).setOnClickListener(new RecentlyViewEditListener(this));
        findViewById(R.id.tv_delete_all).setOnClickListener(new RecentlyViewDeleteAllListener(this));
        // The unchecked cast depends on the value stored under this key being a List of
        // JobListItem; a missing, expired or unreadable entry reads as null.
        jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
        if (jobListItems == null) {
            jobListItems = new ArrayList<JobListItem>();
        }
        adapter = new JobListAdapter3(this, this, R.layout.item_recent_job, jobListItems);
        listView.setAdapter(adapter);
        listView.setVisibility(jobListItems.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(jobListItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static List<JobListItem> getJobListItems(RecentlyViewListActtivity a) {
        return a.jobListItems;
    }

    public static JobListAdapter3 getAdapter(RecentlyViewListActtivity a) {
        return a.adapter;
    }

    public static ListView getListView(RecentlyViewListActtivity a) {
        return a.listView;
    }

    public static View getEmptyView(RecentlyViewListActtivity a) {
        return a.emptyView;
    }

    public static DisplayImageOptions getImageOptions(RecentlyViewListActtivity a) {
        return a.imageOptions;
    }

    public static void showDeleteDialog(RecentlyViewListActtivity a, int position) {
        a.myDialog = new MyDialog(a, "提示", "确定删除这条浏览记录吗？", new RecentlyViewRemoveConfirmListener(a, position));
        a.myDialog.show();
    }

    public static void showClearAllDialog(RecentlyViewListActtivity a) {
        a.myDialog = new MyDialog(a, "提示", "确定清空全部浏览记录吗？", new RecentlyViewClearConfirmListener(a));
        a.myDialog.show();
    }
}
