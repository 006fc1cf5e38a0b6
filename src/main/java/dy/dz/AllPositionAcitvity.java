/*
 * Lists every position grouped by industry and keeps the positions chosen so far. Clicks and the
 * server reply are handled by listener and handler objects constructed with this activity. The
 * public static methods take the activity as an argument and read or change its private fields and
 * views, so code outside the class can reach them. init posts the position-list request.
 * showPositionList builds one block per industry, and setSelectedPositions redraws the chosen row
 * whenever it replaces the list.
 */
package dy.dz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.DzPositionResp;
import dy.bean.PositionListItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.view.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import unnamed.PositionConfirmClickListener;
import unnamed.PositionFinishClickListener;
import unnamed.PositionItemClickListener;
import unnamed.PositionSelectHandler;
import unnamed.RemovePositionClickListener;

/**
 * 全部职位：按行业列出职位。"from"=findJob 时点职位直接找工作；否则最多选 5 个（"index_id" 为已选），确定后交回
 * positionid / title / index_id。
 */
public class AllPositionAcitvity extends BaseActivity {

    private DzPositionResp positionResp;
    /**
     * Starts empty and is later replaced, not copied, by setSelectedPositions.
     */
    private List<PositionListItem> selectedPositions = new ArrayList<PositionListItem>();
    private LinearLayout industriesLayout, selectedLayout;
    private View bottomBar, bottomLine, bottomLayout, confirmLayout;
    private TextView confirmButton;
    private Handler positionHandler = new PositionSelectHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_all_position);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.header_text)).setText("全部职位");
        findViewById(R.id.back).setOnClickListener(new PositionFinishClickListener(this));
        industriesLayout = (LinearLayout) findViewById(R.id.industries_layout);
        selectedLayout = (LinearLayout) findViewById(R.id.selected_layout);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomLine = findViewById(R.id.bottom_line);
        bottomLayout = findViewById(R.id.bottom_layout);
        confirmLayout = findViewById(R.id.confirm_layout);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PositionConfirmClickListener(this));
        // The request carries whatever map holds plus the token and shows a progress dialog; the
        // reply goes to positionHandler.
        CommonController.getInstance().post("http://api.recruit.example/CompanyJob/getPositionList", map, this, positionHandler, DzPositionResp.class);
    }

    /** One title and one row of position tags per industry. */
    public static void showPositionList(AllPositionAcitvity a, DzPositionResp resp) {
        a.industriesLayout.removeAllViews();
        // With no list or no industries, the area is only cleared.
        if (resp.list == null || resp.list.industries == null) {
            return;
        }
        for (int g = 0; g < resp.list.industries.size(); g++) {
            TextView title = new TextView(a);
            title.setText(resp.list.industries.get(g).title);
            a.industriesLayout.addView(title);
            FlowLayout flow = new FlowLayout(a);
            // Each tag's listener receives the whole reply and the industry and position indices g
            // and p, rather than the item itself.
            for (int p = 0; p < resp.list.industries.get(g).positions.size(); p++) {
                TextView tag = new TextView(a);
                tag.setText(resp.list.industries.get(g).positions.get(p).title);
                // The padding values are pixels, not dp.
                tag.setPadding(16, 8, 16, 8);
                tag.setOnClickListener(new PositionItemClickListener(a, resp, g, p));
                flow.addView(tag);
            }
            a.industriesLayout.addView(flow);
        }
    }

    /** Shows the chosen positions; a tap on one removes it. */
    public static void updateSelectedPositions(AllPositionAcitvity a, List<PositionListItem> positions) {
        a.selectedLayout.removeAllViews();
        for (int i = 0; i < positions.size(); i++) {
            TextView tag = new TextView(a);
            tag.setText(positions.get(i).title + " ×");
            tag.setPadding(16, 8, 16, 8);
            // Each removal listener keeps the index i from build time. Any change to the list
            // shifts the indices, so this row has to be rebuilt after every change.
            tag.setOnClickListener(new RemovePositionClickListener(a, i));
            a.selectedLayout.addView(tag);
        }
    }

    public static List<PositionListItem> setSelectedPositions(AllPositionAcitvity a, List<PositionListItem> positions) {
        // Stores the given list itself and redraws the chosen row from it; the same list is
        // returned so the caller can chain.
        a.selectedPositions = positions;
        updateSelectedPositions(a, positions);
        return positions;
    }

    public static List<PositionListItem> getSelectedPositions(AllPositionAcitvity a) {
        return a.selectedPositions;
    }

    public static String getSelectedIds(AllPositionAcitvity a) {
        // Read from the intent on every call, and null when the caller sent no index_id.
        return a.getIntent().getStringExtra("index_id");
    }

    public static String getSource(AllPositionAcitvity a) {
        // Also read fresh from the intent, and null when "from" is absent.
        return a.getIntent().getStringExtra("from");
    }

    public static DzPositionResp getPositionResp(AllPositionAcitvity a) {
        return a.positionResp;
    }

    /**
     * Returns the value stored, for callers that assign in one expression.
     */
    public static DzPositionResp setPositionResp(AllPositionAcitvity a, DzPositionResp resp) {
        a.positionResp = resp;
        return resp;
    }

    /**
     * The bottom views and the confirm button are exposed exactly as found in init, and are null
     * before init runs.
     */
    public static View getBottomBar(AllPositionAcitvity a) {
        return a.bottomBar;
    }

    public static View getBottomLine(AllPositionAcitvity a) {
        return a.bottomLine;
    }

    public static View getBottomLayout(AllPositionAcitvity a) {
        return a.bottomLayout;
    }

    public static View getConfirmLayout(AllPositionAcitvity a) {
        return a.confirmLayout;
    }

    public static TextView getConfirmButton(AllPositionAcitvity a) {
        return a.confirmButton;
    }
}
