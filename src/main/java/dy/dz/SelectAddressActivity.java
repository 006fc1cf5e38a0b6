/*
 * Loads the company's recruiting positions and lists them for picking. loadPositions posts the
 * stored "companyid" with postWithAK and hands the reply to SelectAddressHandler. That handler can
 * call showPositions and reach the content and empty views through the static getters. Back,
 * confirm, empty-view and refresh clicks each go to their own listener class, each given this
 * activity.
 */
package dy.dz;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import dy.bean.AllPositionResp;
import dy.bean.PositionItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.PositionItemAdapter;
import unnamed.SelectAddressCloseClickListener;
import unnamed.SelectAddressConfirmClickListener;
import unnamed.SelectAddressFirstClickListener;
import unnamed.SelectAddressHandler;
import unnamed.SelectAddressSecondClickListener;

/** Picks the company's recruiting positions; the chosen ones go on to SelectLuckyMoneyNumberActivity. */
public class SelectAddressActivity extends BaseActivity {
    private View contentLayout;
    private View emptyView;
    /**
     * The adapter is built over this exact list object, so it must only be changed in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private final ArrayList<PositionItem> positionList = new ArrayList<PositionItem>();
    private PositionItemAdapter adapter;

    public static View getContentLayout(SelectAddressActivity a) {
        return a.contentLayout;
    }

    public static View getEmptyView(SelectAddressActivity a) {
        return a.emptyView;
    }

    public static ArrayList<PositionItem> getPositionList(SelectAddressActivity a) {
        return a.positionList;
    }

    public static void loadPositions(SelectAddressActivity a) {
        a.map.put("company_id", SharedPreferenceUtil.getInfoString(a, "companyid"));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/positions", a.map, a,
                new SelectAddressHandler(a), AllPositionResp.class);
    }

    /** The list holds every position at once: the load-more row only asks again. */
    public static void loadMorePositions(SelectAddressActivity a) {
        loadPositions(a);
    }

    public static void showPositions(SelectAddressActivity a, AllPositionResp resp) {
        // Clear then addAll replaces the rows instead of appending, so repeated loads never
        // duplicate positions; resp.data.list must not be null here.
        a.positionList.clear();
        a.positionList.addAll(resp.data.list);
        a.adapter.notifyDataSetChanged();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_address);
    }

    @Override
    public void init() {
        contentLayout = findViewById(R.id.select_address_content);
        emptyView = findViewById(R.id.select_address_empty);
        adapter = new PositionItemAdapter(this, this, R.layout.item_select_position, positionList);
        ((ListView) findViewById(R.id.select_address_list)).setAdapter(adapter);
        findViewById(R.id.select_address_back).setOnClickListener(new SelectAddressCloseClickListener(this));
        findViewById(R.id.select_address_confirm).setOnClickListener(new SelectAddressConfirmClickListener(this));
        findViewById(R.id.select_address_empty).setOnClickListener(new SelectAddressFirstClickListener(this));
        findViewById(R.id.select_address_refresh).setOnClickListener(new SelectAddressSecondClickListener(this));
        // The first load runs last, after the adapter exists, so showPositions always has an
        // adapter to notify.
        loadPositions(this);
    }
}
