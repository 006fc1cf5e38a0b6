/*
 * Shows the company's positions for lucky money and wires the screen's back, history and confirm
 * buttons to listener objects that are given the activity. init posts the stored company id to the
 * positions endpoint, and the reply, parsed as AllPositionResp, goes to positionHandler. The
 * static accessors take the activity as an argument. They let outside classes read its private
 * list view, empty view and positions, store a reply's list with setPositions, or show the
 * add-position view.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.AllPositionResp;
import dy.bean.PositionItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.List;

import unnamed.HistoryClickListener;
import unnamed.PositionCloseClickListener;
import unnamed.PositionConfirmClickListener3;
import unnamed.PositionListAdapter;
import unnamed.PositionResponseHandler;

/** 选择职位: the company's open jobs to put lucky money on; confirming goes on to the number screen. */
public class SelectLuckyMoneyPositionActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;
    private View addPositionView;
    private List<PositionItem> positionItems;
    private Handler positionHandler = new PositionResponseHandler(this);

    public static ListView getListView(SelectLuckyMoneyPositionActivity a) {
        return a.listView;
    }

    public static View getEmptyView(SelectLuckyMoneyPositionActivity a) {
        return a.emptyView;
    }

    public static List<PositionItem> getPositionItems(SelectLuckyMoneyPositionActivity a) {
        return a.positionItems;
    }

    /**
     * Requires resp.data to be non-null. The adapter receives the same list object that
     * getPositionItems then returns, so a change made through one is seen through the other.
     */
    public static void setPositions(SelectLuckyMoneyPositionActivity a, AllPositionResp resp) {
        a.positionItems = resp.data.list;
        a.listView.setAdapter(new PositionListAdapter(a, a, R.layout.item_lucky_money_position, a.positionItems));
    }

    /**
     * This only shows the add view; nothing in this class hides it again.
     */
    public static void showAddPosition(SelectLuckyMoneyPositionActivity a) {
        a.addPositionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_lucky_money_position);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("选择职位");
        listView = (ListView) findViewById(R.id.position_list_view);
        emptyView = findViewById(R.id.position_empty);
        addPositionView = findViewById(R.id.position_add);
        findViewById(R.id.back_imageView).setOnClickListener(new PositionCloseClickListener(this));
        findViewById(R.id.position_history).setOnClickListener(new HistoryClickListener(this));
        findViewById(R.id.position_confirm).setOnClickListener(new PositionConfirmClickListener3(this));
        // map is inherited from BaseActivity; the company id is read from the preferences key
        // "companyid".
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/positions", map, this, positionHandler, AllPositionResp.class);
    }
}
