/*
 * A frame that inflates the list page into itself, posts the company id to the server when built
 * and, on the reply, shows either the posted positions through PostPositionAdapter or the empty
 * hint. The static accessors give the adapter this view's context, the image display options, the
 * shared image loader and a way to mark the list finished.
 */
package dy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;

import dy.bean.AllPositionList;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.PostPositionAdapter;

/** The positions the employer has posted, loaded when the page is built; none shows a hint. */
public class PostPositionView extends FrameLayout {

    private final ListView listView;
    private final View emptyView;
    /**
     * Options that cache the decoded images in memory.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Set only through setNoMore; nothing shown reads it.
     */
    private boolean noMore;

    public PostPositionView(Context context) {
        this(context, null);
    }

    public PostPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_list_page, this);
        listView = (ListView) findViewById(R.id.page_list);
        emptyView = findViewById(R.id.page_empty);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(context, "companyid"));
        // The company id comes from preferences. The reply arrives parsed as AllPositionList on
        // the handler of the thread that built the view.
        CommonController.getInstance().post("http://api.recruit.example/company/getPublishJobList", params, context,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        AllPositionList resp = (AllPositionList) msg.obj;
                        // A failed reply, an unsuccessful one, a missing list or an empty list all
                        // show the hint and hide the list.
                        boolean any = resp != null && resp.success == 1 && resp.list != null && !resp.list.isEmpty();
                        listView.setVisibility(any ? VISIBLE : GONE);
                        emptyView.setVisibility(any ? GONE : VISIBLE);
                        if (any) {
                            // The adapter gets this view so it can call the static accessors
                            // below.
                            listView.setAdapter(new PostPositionAdapter(PostPositionView.this, getContext(),
                                    R.layout.item_post_position, resp.list));
                        }
                    }
                }, AllPositionList.class);
    }

    public static Context getContext(PostPositionView v) {
        return v.getContext();
    }

    /** The end-of-list row was shown: there is nothing more to load. */
    public static boolean setNoMore(PostPositionView v) {
        // The assignment's value is returned, so the result is always true.
        return v.noMore = true;
    }

    public static DisplayImageOptions getOptions(PostPositionView v) {
        return v.options;
    }

    public static ImageLoader getImageLoader(PostPositionView v) {
        // Ignores v and returns the process-wide loader.
        return ImageLoader.getInstance();
    }
}
