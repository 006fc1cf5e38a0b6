/*
 * Lists job seekers near the employer for one position. onCreate starts a location client whose
 * fixes go to NearPeopleGpsListener. loadNearPeople posts one page at a time with the stored
 * coordinates and pageId, and listHandler appends what comes back. The loading and noMore flags
 * gate new requests, and pendingReply lets only the latest request's reply through, so refresh can
 * start again from page 1 while an older page is still on its way. The static accessors share this
 * state with the listener, adapter and handler classes.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.activity.MyApplication;
import dy.bean.ComFriendListResp;
import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.NearPeopleAdapter;
import unnamed.NearPeopleAvatarClickListener;
import unnamed.NearPeopleChatHandler;
import unnamed.NearPeopleCloseListener;
import unnamed.NearPeopleGpsListener;
import unnamed.NearPeopleNoopClickListener;
import unnamed.NearPeopleRefreshListener;
import unnamed.NearPeopleTouchListener;

/** Job seekers near the employer (extra "positionid"), page by page once located; a tap previews a resume, its avatar starts a chat. */
public class NearPeopleListActivity extends BaseActivity {

    /**
     * Created in onCreate and stopped in onDestroy.
     */
    public LocationClient mLocationClient;
    private final MyApplication.OnGetGpsData gpsListener = new NearPeopleGpsListener(this);
    private ListView listView;
    private View emptyView, previewLayout;
    private TextView previewName, previewProfile;
    private final List<FriendInfo> people = new ArrayList<FriendInfo>();
    private NearPeopleAdapter adapter;
    private FriendInfo currentFriend;
    /**
     * pageId is the next page to ask for: it starts at 1 and moves on only after a non-empty page.
     * lastY is kept for the touch listener through getLastY and setLastY.
     */
    private int pageId = 1, lastY;
    /**
     * loading is true while a request is out; noMore turns true after an empty or failed page and
     * stops paging until refresh.
     */
    private boolean loading, noMore;
    /**
     * The reply handler of the latest request; replies arriving on any other handler are ignored.
     */
    private Handler pendingReply;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private final Handler chatHandler = new NearPeopleChatHandler(this);

    private final Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared before anything else, so the next load can start even after a failed reply.
            loading = false;
            ComFriendListResp resp = (ComFriendListResp) msg.obj;
            // A failed reply also sets noMore. For example, if pages 1 and 2 bring 20 people each
            // and page 3 is empty, the list holds 40, pageId stays 3 and no further request is
            // sent until refresh.
            if (resp == null || resp.success != 1 || resp.list == null || resp.list.isEmpty()) {
                noMore = true;
            } else {
                people.addAll(resp.list);
                pageId++;
            }
            adapter.notifyDataSetChanged();
            // The empty view shows only when nothing at all has loaded, not when a later page is
            // empty.
            emptyView.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    private final Handler resumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyResumePreviewInfoResp resp = (MyResumePreviewInfoResp) msg.obj;
            // On failure the preview keeps the true_name that showResumePreview put there.
            if (resp != null && resp.success == 1) {
                previewName.setText(resp.list.resumeInfo.full_name);
                previewProfile.setText(resp.list.resumeInfo.profile);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_near_people_list);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new NearPeopleCloseListener(this));
        findViewById(R.id.tv_refresh).setOnClickListener(new NearPeopleRefreshListener(this));
        listView = (ListView) findViewById(R.id.lv_near_people);
        listView.setOnTouchListener(new NearPeopleTouchListener(this));
        adapter = new NearPeopleAdapter(this, this, R.layout.item_near_people, people);
        listView.setAdapter(adapter);
        emptyView = findViewById(R.id.ll_empty);
        previewLayout = findViewById(R.id.rl_preview);
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewLayout.setVisibility(View.GONE);
            }
        });
        // Starts hidden. A tap on the dim outer area hides it; the inner content has its own click
        // listener, which takes taps inside so they do not reach the outer layout.
        previewLayout.setVisibility(View.GONE);
        findViewById(R.id.ll_preview_content).setOnClickListener(new NearPeopleNoopClickListener(this));
        findViewById(R.id.iv_preview_avatar).setOnClickListener(new NearPeopleAvatarClickListener(this));
        previewName = (TextView) findViewById(R.id.tv_preview_name);
        previewProfile = (TextView) findViewById(R.id.tv_preview_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the application context, so the client holds the application rather than this
        // activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                gpsListener.onGetData(location);
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }

    /** Asks for the next page, unless one is on its way or the last came back empty. */
    public static void loadNearPeople(NearPeopleListActivity a) {
        // Example: a second scroll while page 2 is loading returns here, so no page is asked for
        // twice.
        if (a.loading || a.noMore) {
            return;
        }
        a.loading = true;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(a, "companyid"));
        // A missing "positionid" extra is sent as the text "null", because "" + null gives "null".
        params.put("position_id", "" + a.getIntent().getStringExtra("positionid"));
        // The coordinates come from the stored "curLat" and "curLng" values, not from the client
        // started here.
        params.put("lat", SharedPreferenceUtil.getInfoString(a, "curLat"));
        params.put("lng", SharedPreferenceUtil.getInfoString(a, "curLng"));
        params.put("pageId", "" + a.pageId);
        final NearPeopleListActivity owner = a;
        Handler reply = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Forwards only if this handler is still the latest, so a reply from before a
                // refresh cannot append an old page.
                if (owner.pendingReply == this) {
                    owner.listHandler.handleMessage(msg);
                }
            }
        };
        a.pendingReply = reply;
        // The reply goes to this request's own handler, which then calls listHandler directly.
        CommonController.getInstance().post("http://api.recruit.example/company/getNearbyPeople", params, a, reply, ComFriendListResp.class);
    }

    public static void refresh(NearPeopleListActivity a) {
        // Clears the list and resets the flags before loading; loading is reset too, so the new
        // request is not blocked by one in flight, and that older reply is then dropped by the
        // pendingReply check.
        a.people.clear();
        a.adapter.notifyDataSetChanged();
        a.pageId = 1;
        a.noMore = false;
        a.loading = false;
        loadNearPeople(a);
    }

    public static void showResumePreview(NearPeopleListActivity a) {
        // Needs currentFriend to have been set through setCurrentFriend; the profile is blanked
        // until resumeHandler fills it.
        a.previewName.setText(a.currentFriend.true_name);
        a.previewProfile.setText("");
        a.previewLayout.setVisibility(View.VISIBLE);
    }

    public static MyApplication getLocationHolder(NearPeopleListActivity a) {
        return (MyApplication) a.getApplication();
    }

    public static FriendInfo getCurrentFriend(NearPeopleListActivity a) {
        return a.currentFriend;
    }

    public static FriendInfo setCurrentFriend(NearPeopleListActivity a, FriendInfo v) {
        return a.currentFriend = v;
    }

    public static Handler getChatHandler(NearPeopleListActivity a) {
        return a.chatHandler;
    }

    public static Handler getResumeHandler(NearPeopleListActivity a) {
        return a.resumeHandler;
    }

    public static ImageLoader getImageLoader(NearPeopleListActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(NearPeopleListActivity a) {
        return a.imageOptions;
    }

    public static int getLastY(NearPeopleListActivity a) {
        return a.lastY;
    }

    public static int setLastY(NearPeopleListActivity a, int v) {
        return a.lastY = v;
    }

    /** Let go above this (px) while scrolling back up, the list reloads. */
    public static int getScrollThreshold(NearPeopleListActivity a) {
        // A fixed 20 px, the same for every instance.
        return 20;
    }
}
