/*
 * Lists industries and their positions for the first step of posting a job. init posts the company
 * id; showPositions then lays out the reply as one header and one hidden three-column grid per
 * industry. Each header holds an OnItemClick with its index into showPositionDataItem, and a tap
 * on it either collapses the grid or fills and expands it. A pick in a grid goes to
 * PositionAdapterClickListener. The picked title, industry and id are kept through the static
 * setters, and checkPositionHandler receives the server's check.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.adapter.ExpandGridAdapter;
import dy.bean.DzPositionResp;
import dy.bean.PositionListItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.CheckPositionHandler;
import unnamed.CollapseAnimation;
import unnamed.ExpandAnimation;
import unnamed.FinishOrMainClickListener;
import unnamed.PositionAdapterClickListener;
import unnamed.SelectPositionHandler;

/** 发布招聘第一步：按行业展开职位格子，选一个职位后由服务器检查再进入下一步（"from"=FinishInfo 时直接交回） */
public class DzSelectPositionActivity extends BaseActivity {

    /** The industries shown, in order (industry_id and title). */
    public List<DzPositionResp.ListBean.IndustriesItem> showPositionDataItem = new ArrayList<DzPositionResp.ListBean.IndustriesItem>();
    /**
     * Stored only through setPositionResp; showPositions works from its argument, not from this
     * field.
     */
    private DzPositionResp positionResp;
    /**
     * Fields of the picked position, set and read only through the static accessors.
     */
    private String positionTitle, industryId, positionId;
    private LinearLayout positionsLayout;
    private Handler positionHandler = new SelectPositionHandler(this);
    private Handler checkPositionHandler = new CheckPositionHandler(this);

    /** A tap on an industry header: expands its grid of positions (collapsing the one open before). */
    public static class OnItemClick implements View.OnClickListener {
        public final DzSelectPositionActivity activity;
        /**
         * Index of this industry in showPositionDataItem, fixed when the header was made.
         */
        final int position;
        final GridView grid;

        OnItemClick(DzSelectPositionActivity activity, int position, GridView grid) {
            this.activity = activity;
            this.position = position;
            this.grid = grid;
        }

        @Override
        public void onClick(View v) {
            // A grid already visible is collapsed; the animation is passed the grid's current
            // height.
            if (grid.getVisibility() == View.VISIBLE) {
                grid.startAnimation(new CollapseAnimation(this, grid, grid.getHeight()));
                return;
            }
            List<PositionListItem> items = activity.showPositionDataItem.get(position).positions;
            // Each position is stamped with its industry's id, so a pick in the grid carries its
            // industry with it.
            for (PositionListItem item : items) {
                item.industry_id = activity.showPositionDataItem.get(position).industry_id;
            }
            // A new adapter is built each time the grid expands, over the current item list.
            grid.setAdapter(new ExpandGridAdapter(activity, items, new PositionAdapterClickListener(this, position)));
            grid.setVisibility(View.VISIBLE);
            grid.startAnimation(new ExpandAnimation(this, grid, grid.getHeight()));
        }

        public static DzSelectPositionActivity getPositionData(OnItemClick click) {
            return click.activity;
        }

        public static int getSelectedIndex(OnItemClick click) {
            return click.position;
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_select_position);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.header_text)).setText("选择职位");
        findViewById(R.id.back).setOnClickListener(new FinishOrMainClickListener(this));
        positionsLayout = (LinearLayout) findViewById(R.id.positions_layout);
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.recruit.example/CompanyJob/getPositionList", map, this, positionHandler, DzPositionResp.class);
    }

    /** One header and one (hidden) grid per industry. */
    public static void showPositions(DzSelectPositionActivity a, DzPositionResp resp) {
        // Views and items are cleared together, so the header indexes line up with
        // showPositionDataItem again.
        a.positionsLayout.removeAllViews();
        a.showPositionDataItem.clear();
        // With no list or no industries the screen stays empty.
        if (resp.list == null || resp.list.industries == null) {
            return;
        }
        for (DzPositionResp.ListBean.IndustriesItem industry : resp.list.industries) {
            TextView header = new TextView(a);
            header.setText(industry.title);
            // Padding values are in pixels.
            header.setPadding(24, 24, 24, 24);
            GridView grid = new GridView(a);
            grid.setNumColumns(3);
            grid.setVisibility(View.GONE);
            // The index is taken before the add, so the first header gets 0, the second 1 and so
            // on, matching each item's place in the list.
            header.setOnClickListener(new OnItemClick(a, a.showPositionDataItem.size(), grid));
            a.showPositionDataItem.add(industry);
            a.positionsLayout.addView(header);
            a.positionsLayout.addView(grid);
        }
    }

    public static DzPositionResp getPositionResp(DzSelectPositionActivity a) {
        return a.positionResp;
    }

    public static DzPositionResp setPositionResp(DzSelectPositionActivity a, DzPositionResp v) {
        a.positionResp = v;
        return v;
    }

    public static String getPositionTitle(DzSelectPositionActivity a) {
        return a.positionTitle;
    }

    public static String setPositionTitle(DzSelectPositionActivity a, String v) {
        a.positionTitle = v;
        return v;
    }

    public static String getIndustryId(DzSelectPositionActivity a) {
        return a.industryId;
    }

    public static String setIndustryId(DzSelectPositionActivity a, String v) {
        a.industryId = v;
        return v;
    }

    public static String getPositionId(DzSelectPositionActivity a) {
        return a.positionId;
    }

    public static String setPositionId(DzSelectPositionActivity a, String v) {
        a.positionId = v;
        return v;
    }

    /**
     * Both getters return the same inherited map, so the check request and any later post share
     * and overwrite the same keys, including the company_id put in init.
     */
    public static LinkedHashMap<String, String> getCheckParams(DzSelectPositionActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPostParams(DzSelectPositionActivity a) {
        return a.map;
    }

    public static Handler getCheckPositionHandler(DzSelectPositionActivity a) {
        return a.checkPositionHandler;
    }
}
