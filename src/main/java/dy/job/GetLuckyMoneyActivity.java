/*
 * Pages through the job seeker's red packs and keeps all paging state in the activity. The handler
 * and listener objects built with this activity drive that state through the public static
 * accessors. init asks for the first page and, in a second request, for unread packs. The list
 * handler's answers reach showRedPackList, which appends to the list or replaces it and moves
 * offset to the number of items now held. The footer row carries the click for more and stays
 * visible only while pages come back full. onRestart asks whether new packs arrived meanwhile.
 */
package dy.job;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.FindLuckMoneyResp;
import dy.bean.GetRedPackResp;
import dy.bean.RedPackItem;
import dy.bean.RedPackListResp;
import dy.controller.CommonController;
import dy.view.MyLuckyMoneyDialog;
import dy.view.MyNoLuckyMoneyDialog;

import java.util.ArrayList;

import unnamed.CloseDialogClickListener2;
import unnamed.FindLuckyMoneyHandler;
import unnamed.GetLuckyMoneyRefreshListener;
import unnamed.GetLuckyMoneyResultHandler;
import unnamed.IgnoreRedPackDismissListener2;
import unnamed.LuckyMoneyHandler2;
import unnamed.PageActionClickListener;
import unnamed.RedPackListAdapter;
import unnamed.RedPackReceiveClickListener;
import unnamed.RetryClickListener;
import unnamed.UnReadLuckMoneyHandler;

/**
 * 求职红包: the job seeker's lucky money, a page at a time; a pack waiting to be opened pops up on
 * the first page; swipe down reloads, and coming back reloads when new packs were found.
 */
public class GetLuckyMoneyActivity extends BaseActivity {

    /**
     * Sent as the request's limit and compared with each answer's size: a page of fewer than 10
     * items is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    public ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private SwipeRefreshLayout refreshLayout;
    private ListView redPackListView;
    private View headerView, footerView, emptyView;
    private TextView titleView;
    private RedPackListAdapter itemAdapter;
    /**
     * The adapter is built over this same list object, and showRedPackList changes it in place and
     * then notifies the adapter.
     */
    private ArrayList<RedPackItem> redPackItems = new ArrayList<RedPackItem>();
    private RedPackListResp redPackListResp;
    private RedPackItem currentRedPack;
    private int selectedPosition;
    /**
     * Pages count from 1; offset is sent along with page and holds how many items are already
     * shown.
     */
    private int page = 1;
    private int offset;
    private boolean firstLoad = true;
    private boolean loaded;
    /**
     * Consumed once: showRedPackList clears the list for the first answer after it is set and then
     * turns it off.
     */
    private boolean refresh;
    private boolean redPackOpened;
    private MyLuckyMoneyDialog luckyMoneyDialog;
    private MyNoLuckyMoneyDialog noLuckyMoneyDialog;
    /**
     * Each handler receives one request's answer: listHandler the list, unreadHandler the unread
     * check from init, findHandler the new-pack check from onRestart; resultHandler is only handed
     * out through its getter.
     */
    private Handler listHandler = new LuckyMoneyHandler2(this);
    private Handler resultHandler = new GetLuckyMoneyResultHandler(this);
    private Handler findHandler = new FindLuckyMoneyHandler(this);
    private Handler unreadHandler = new UnReadLuckMoneyHandler(this);

    /**
     * These static getters and setters let the handlers and listeners reach the private fields;
     * each setter returns the value it stored.
     */
    public static SwipeRefreshLayout getRefreshLayout(GetLuckyMoneyActivity a) {
        return a.refreshLayout;
    }

    public static ListView getRedPackListView(GetLuckyMoneyActivity a) {
        return a.redPackListView;
    }

    public static View getHeaderView(GetLuckyMoneyActivity a) {
        return a.headerView;
    }

    public static View getEmptyView(GetLuckyMoneyActivity a) {
        return a.emptyView;
    }

    public static TextView getTitleView(GetLuckyMoneyActivity a) {
        return a.titleView;
    }

    public static RedPackListAdapter getItemAdapter(GetLuckyMoneyActivity a) {
        return a.itemAdapter;
    }

    public static RedPackListAdapter setRedPackListAdapter(GetLuckyMoneyActivity a, RedPackListAdapter adapter) {
        return a.itemAdapter = adapter;
    }

    public static ArrayList<RedPackItem> getRedPackItems(GetLuckyMoneyActivity a) {
        return a.redPackItems;
    }

    public static RedPackListResp getRedPackListResp(GetLuckyMoneyActivity a) {
        return a.redPackListResp;
    }

    public static RedPackListResp setRedPackListResp(GetLuckyMoneyActivity a, RedPackListResp resp) {
        return a.redPackListResp = resp;
    }

    public static RedPackItem getCurrentRedPack(GetLuckyMoneyActivity a) {
        return a.currentRedPack;
    }

    public static RedPackItem setCurrentRedPack(GetLuckyMoneyActivity a, RedPackItem item) {
        return a.currentRedPack = item;
    }

    public static int setSelectedPosition(GetLuckyMoneyActivity a, int position) {
        return a.selectedPosition = position;
    }

    public static int getPage(GetLuckyMoneyActivity a) {
        return a.page;
    }

    public static int setPage(GetLuckyMoneyActivity a, int page) {
        return a.page = page;
    }

    /** The page to load, as the refresh gives it. */
    public static String resetToPage(GetLuckyMoneyActivity a, String page) {
        // Integer.parseInt throws NumberFormatException on a non-numeric string. Example: "1" sets
        // page 1 and offset 0 and returns "1" unchanged for the caller's request.
        a.page = Integer.parseInt(page);
        a.offset = 0;
        return page;
    }

    public static int setOffset(GetLuckyMoneyActivity a, int offset) {
        return a.offset = offset;
    }

    public static boolean isFirstLoad(GetLuckyMoneyActivity a) {
        return a.firstLoad;
    }

    public static boolean setFirstLoad(GetLuckyMoneyActivity a, boolean firstLoad) {
        return a.firstLoad = firstLoad;
    }

    public static boolean setLoaded(GetLuckyMoneyActivity a, boolean loaded) {
        return a.loaded = loaded;
    }

    /** Whether the last load has been answered (a retry waits for it). */
    public static boolean isLoaded(GetLuckyMoneyActivity a) {
        return a.loaded;
    }

    /** Whether the next answered page replaces the list instead of adding to it. */
    public static boolean setRefresh(GetLuckyMoneyActivity a, boolean refresh) {
        return a.refresh = refresh;
    }

    public static boolean isRedPackOpened(GetLuckyMoneyActivity a) {
        return a.redPackOpened;
    }

    public static boolean setRedPackOpened(GetLuckyMoneyActivity a, boolean opened) {
        return a.redPackOpened = opened;
    }

    public static MyNoLuckyMoneyDialog getNoLuckyMoneyDialog(GetLuckyMoneyActivity a) {
        return a.noLuckyMoneyDialog;
    }

    public static MyNoLuckyMoneyDialog setNoLuckyMoneyDialog(GetLuckyMoneyActivity a, MyNoLuckyMoneyDialog dialog) {
        return a.noLuckyMoneyDialog = dialog;
    }

    public static MyLuckyMoneyDialog getLuckyMoneyDialog(GetLuckyMoneyActivity a) {
        return a.luckyMoneyDialog;
    }

    public static Handler getResultHandler(GetLuckyMoneyActivity a) {
        return a.resultHandler;
    }

    public static DisplayImageOptions getImageOptions(GetLuckyMoneyActivity a) {
        return a.imageOptions;
    }

    /** The list ended in the "nothing here" row: no further page to load. */
    public static void hideFooter(GetLuckyMoneyActivity a) {
        a.footerView.setVisibility(View.GONE);
    }

    /** Shows the pack with its "open" button; closing it unopened tells the server to ignore it. */
    public static void openRedPack(GetLuckyMoneyActivity a, RedPackItem item) {
        // Cleared before each dialog, so a value left from an earlier pack does not carry over to
        // this pack's dismissal.
        a.redPackOpened = false;
        a.luckyMoneyDialog = new MyLuckyMoneyDialog(a, new RedPackReceiveClickListener(a, item), new CloseDialogClickListener2(a),
                item.headtitle, item.title, item.logo);
        // Set before show, so every way of closing the dialog reaches this listener with the item
        // it was built for.
        a.luckyMoneyDialog.setOnDismissListener(new IgnoreRedPackDismissListener2(a, item));
        a.luckyMoneyDialog.show();
    }

    public static void loadRedPackList(GetLuckyMoneyActivity a) {
        // The activity's shared request map is cleared so that keys from an earlier request are
        // not sent with this one.
        a.map.clear();
        a.map.put("page", String.valueOf(a.page));
        a.map.put("offset", String.valueOf(a.offset));
        a.map.put("limit", String.valueOf(PAGE_SIZE));
        // Sent without a progress dialog; the answer goes to listHandler, parsed as
        // RedPackListResp.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/getRedPackListV1", a.map, a, a.listHandler, RedPackListResp.class);
    }

    /** The next page. */
    public static void loadNextPage(GetLuckyMoneyActivity a) {
        // Only page moves here; offset stays at the count set by the last showRedPackList.
        // Example: after a first page of 10, the request sends page 2 and offset 10.
        a.page++;
        loadRedPackList(a);
    }

    public static void showRedPackList(GetLuckyMoneyActivity a, RedPackListResp resp) {
        if (a.refresh) {
            a.redPackItems.clear();
            a.refresh = false;
        }
        a.redPackItems.addAll(resp.list.redpack_list);
        // Example: 10 items held plus an answer of 7 gives offset 17.
        a.offset = a.redPackItems.size();
        // Example: an answer of 7 hides the footer. An answer of exactly 10 leaves it shown, and
        // the next load then returns fewer items and hides it.
        a.footerView.setVisibility(resp.list.redpack_list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
        if (a.itemAdapter == null) {
            // The header is added before setAdapter. The count check stops a second copy when the
            // adapter was reset to null through its setter.
            if (a.redPackListView.getHeaderViewsCount() == 0) {
                a.redPackListView.addHeaderView(a.headerView);
            }
            a.itemAdapter = new RedPackListAdapter(a, a, R.layout.item_red_pack, a.redPackItems);
            a.redPackListView.setAdapter(a.itemAdapter);
        } else {
            a.itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_get_lucky_money);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("求职红包");
        // The back arrow only finishes the activity; nothing is saved.
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.red_pack_refresh);
        redPackListView = (ListView) findViewById(R.id.red_pack_list_view);
        emptyView = findViewById(R.id.red_pack_empty);
        headerView = getLayoutInflater().inflate(R.layout.header_red_pack, null);
        titleView = (TextView) headerView.findViewById(R.id.red_pack_title);
        footerView = getLayoutInflater().inflate(R.layout.footer_red_pack, null);
        footerView.setOnClickListener(new PageActionClickListener(this));
        // The footer is added once, here, before any adapter exists.
        redPackListView.addFooterView(footerView);
        refreshLayout.setOnRefreshListener(new GetLuckyMoneyRefreshListener(this));
        // A tap on the empty view goes to the retry listener.
        emptyView.setOnClickListener(new RetryClickListener(this));
        loadRedPackList(this);
        // The unread request reuses the shared map, so the paging keys loadRedPackList just put
        // there are removed first.
        map.clear();
        map.put("ftype", "2");
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/FastRecruit/refreshRedPackV1", map, this, unreadHandler, GetRedPackResp.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a pack's screen: reload when new packs came meanwhile.
        map.clear();
        // The new-pack check sends an empty map; its answer goes to findHandler.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/checkNewRedPack", map, this, findHandler, FindLuckMoneyResp.class);
    }
}
