/*
 * Builds a list page for the employer from the view_list_page layout and sends its request as soon
 * as it is constructed. A positive type asks for nearby people and any other type asks for
 * recommended people. Both requests carry the company id and the current latitude and longitude
 * read from shared preferences. The handler object created with the request gets this view back
 * and calls showPeople, which switches between the list and the empty hint. The static accessors
 * give the handler and the FriendAdapter rows the private fields and the context.
 */
package dy.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;

import dy.bean.ComFriendListResp;
import dy.bean.RecommendPersonResp;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.FriendAdapter;
import unnamed.FriendListHandler;
import unnamed.RecommendPersonHandler4;

/**
 * People for the employer: with a positive type the job seekers nearby, otherwise the ones
 * recommended for the company; loaded when the page is built, a hint when there are none.
 */
public class RemarkablePeopleView extends FrameLayout {

    private final int type;
    private final ListView listView;
    private final View emptyView;
    /**
     * One set of image options, caching in memory, which every row reads through getOptions.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private boolean noMore;

    public RemarkablePeopleView(Context context, int type) {
        super(context);
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.view_list_page, this);
        listView = (ListView) findViewById(R.id.page_list);
        emptyView = findViewById(R.id.page_empty);
        // LinkedHashMap keeps the parameters in the order they are put: company_id, lat, lng. Each
        // value is whatever string the preferences hold under that key.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(context, "companyid"));
        params.put("lat", SharedPreferenceUtil.getInfoString(context, "curLat"));
        params.put("lng", SharedPreferenceUtil.getInfoString(context, "curLng"));
        // For example, type 1 sends the nearby request, parsed as ComFriendListResp by
        // FriendListHandler, while 0 or -1 sends the recommendation request, parsed as
        // RecommendPersonResp.
        if (type > 0) {
            CommonController.getInstance().post("http://api.recruit.example/company/getNearbyPeople", params, context,
                    new FriendListHandler(this), ComFriendListResp.class);
        } else {
            CommonController.getInstance().post("http://api.recruit.example/company/getRecommendPerson", params, context,
                    new RecommendPersonHandler4(this), RecommendPersonResp.class);
        }
    }

    public static View getEmptyView(RemarkablePeopleView v) {
        return v.emptyView;
    }

    public static View getListView(RemarkablePeopleView v) {
        return v.listView;
    }

    public static void showPeople(RemarkablePeopleView v, ComFriendListResp resp) {
        // A null or empty list counts as nothing to show, so the hint appears. The adapter is
        // still built but is not attached.
        show(v, resp.list != null && !resp.list.isEmpty(), new FriendAdapter(v, v.getContext(), R.layout.item_remarkable_people, resp.list));
    }

    public static void showPeople(RemarkablePeopleView v, RecommendPersonResp resp) {
        // A recommendation response always counts as having people, so the list shows whatever its
        // size. resp.data must not be null.
        show(v, true, new FriendAdapter(v, v.getContext(), R.layout.item_remarkable_people, resp.data.list));
    }

    /**
     * Exactly one of the list and the hint is visible. The adapter replaces the old one only when
     * there is something to show.
     */
    private static void show(RemarkablePeopleView v, boolean any, FriendAdapter adapter) {
        v.listView.setVisibility(any ? VISIBLE : GONE);
        v.emptyView.setVisibility(any ? GONE : VISIBLE);
        if (any) {
            v.listView.setAdapter(adapter);
        }
    }

    public static Context getContext(RemarkablePeopleView v) {
        return v.getContext();
    }

    public static LayoutInflater getInflater(RemarkablePeopleView v) {
        return LayoutInflater.from(v.getContext());
    }

    public static int getType(RemarkablePeopleView v) {
        return v.type;
    }

    /** The end-of-list row was shown: there is nothing more to load. */
    public static boolean setNoMore(RemarkablePeopleView v) {
        // The assignment expression yields the assigned value, so this always returns true.
        return v.noMore = true;
    }

    public static DisplayImageOptions getOptions(RemarkablePeopleView v) {
        return v.options;
    }

    public static ImageLoader getImageLoader(RemarkablePeopleView v) {
        return ImageLoader.getInstance();
    }
}
