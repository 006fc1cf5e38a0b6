/*
 * Shows the job seeker's applications. Construction inflates the shared list page and posts an
 * empty-parameter request. SubscribeHandler gets the parsed response, can keep it through setResp,
 * and fills the list through showJobs. The SubscribeAdapter rows reach the options, the loader and
 * the context through the static accessors.
 */
package dy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;

import dy.bean.SubscribeListResp;
import dy.controller.CommonController;
import dy.job.R;
import unnamed.SubscribeAdapter;
import unnamed.SubscribeHandler;

/** The job seeker's applications and how far each has got, loaded when the page is built. */
public class SubscribeView extends FrameLayout {

    private final ListView listView;
    private final View emptyView;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * The last response handed to setResp; it stays null until then.
     */
    private SubscribeListResp resp;
    private boolean noMore;

    public SubscribeView(Context context) {
        this(context, null);
    }

    public SubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_list_page, this);
        listView = (ListView) findViewById(R.id.page_list);
        emptyView = findViewById(R.id.page_empty);
        // Sent on every construction, whether from code or from XML.
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getApplyList",
                new LinkedHashMap<String, String>(), context, new SubscribeHandler(this), SubscribeListResp.class);
    }

    /**
     * Stores the response and returns it, so a caller can store and use it in one expression.
     */
    public static SubscribeListResp setResp(SubscribeView v, SubscribeListResp resp) {
        return v.resp = resp;
    }

    public static SubscribeListResp getResp(SubscribeView v) {
        return v.resp;
    }

    public static View getListView(SubscribeView v) {
        return v.listView;
    }

    public static View getEmptyView(SubscribeView v) {
        return v.emptyView;
    }

    public static void showJobs(SubscribeView v, SubscribeListResp resp) {
        // Builds a new adapter for the given response each time. The visibility of the list and
        // the hint is not changed here.
        v.listView.setAdapter(new SubscribeAdapter(v, v.getContext(), R.layout.item_subscribe_job, resp.list));
    }

    /** The end-of-list row was shown: there is nothing more to load. */
    public static boolean setNoMore(SubscribeView v) {
        // Always returns true, the value just assigned.
        return v.noMore = true;
    }

    public static DisplayImageOptions getOptions(SubscribeView v) {
        return v.options;
    }

    public static ImageLoader getImageLoader(SubscribeView v) {
        return ImageLoader.getInstance();
    }

    public static Context getContext(SubscribeView v) {
        return v.getContext();
    }
}
