/*
 * Shows the jobs the user sent a resume to. Construction inflates the shared list-page layout and
 * at once posts an empty-parameter request. SendListHandler receives the parsed SendListResp and
 * calls showJobs back on this view. Static accessors expose the list, the empty hint, the shared
 * image options, the image loader and the context to the handler and the SendAdapter rows.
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

import dy.bean.SendListResp;
import dy.controller.CommonController;
import dy.job.R;
import unnamed.SendAdapter;
import unnamed.SendListHandler;

/** The jobs the job seeker has sent a resume to, loaded when the page is built; empty shows a hint. */
public class SendView extends FrameLayout {

    private final ListView listView;
    private final View emptyView;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private boolean noMore;

    /**
     * The code-built form also sends the request, because it chains to the two-argument
     * constructor.
     */
    public SendView(Context context) {
        this(context, null);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_list_page, this);
        listView = (ListView) findViewById(R.id.page_list);
        emptyView = findViewById(R.id.page_empty);
        // The request fires on every construction, including inflation from XML, so each new
        // instance loads the list again.
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getSendList",
                new LinkedHashMap<String, String>(), context, new SendListHandler(this), SendListResp.class);
    }

    public static View getListView(SendView v) {
        return v.listView;
    }

    public static View getEmptyView(SendView v) {
        return v.emptyView;
    }

    public static void showJobs(SendView v, SendListResp resp) {
        // Replaces the adapter on each call. It leaves the visibility of the list and the hint
        // unchanged.
        v.listView.setAdapter(new SendAdapter(v, v.getContext(), R.layout.item_send_job, resp.list));
    }

    /** The end-of-list row was shown: there is nothing more to load. */
    public static boolean setNoMore(SendView v) {
        // Always returns true, the value just assigned.
        return v.noMore = true;
    }

    public static DisplayImageOptions getOptions(SendView v) {
        return v.options;
    }

    public static ImageLoader getImageLoader(SendView v) {
        return ImageLoader.getInstance();
    }

    public static Context getContext(SendView v) {
        return v.getContext();
    }
}
