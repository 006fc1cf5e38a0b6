/*
 * Lets the user pick up to three positions from a server list grouped by industry. init posts the
 * list request with positionHandler as the reply target, and showPositionResp draws one title and
 * one flow row of tags per industry. Each tag tap goes to selectPosition, which keeps
 * selectedPositions and selectedTextViews in step, recolours the tag through mark, rebuilds the
 * chosen strip with showSelectedPositions and updates the count on the confirm button. The static
 * getters and setters are how the listener and handler classes reach this activity's private
 * state.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dy.bean.DzPositionResp;
import dy.bean.PositionListItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.view.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import unnamed.PositionBackClickListener;
import unnamed.PositionConfirmClickListener2;
import unnamed.PositionItemClickListener2;
import unnamed.PositionRemoveClickListener;
import unnamed.PositionResultHandler2;

/**
 * 选择期望职位：最多 3 个（"index_id" 为已选），确定后以结果码 24 交回 positionid / title / index_id；
 * "from"=findJob 时点职位直接找工作。
 */
public class MorePositionAcitvity extends BaseActivity {

    /**
     * Holds the list reply once setPositionResp stores it, so the listeners can find items by
     * industry and position index.
     */
    private DzPositionResp positionResp;
    /**
     * The chosen items in the order they were picked, never more than three as selectPosition
     * enforces; membership tests use contains, so they go by PositionListItem's equals.
     */
    private List<PositionListItem> selectedPositions = new ArrayList<PositionListItem>();
    /**
     * Tag views that currently show a chosen item, added and removed together with
     * selectedPositions.
     */
    private List<TextView> selectedTextViews = new ArrayList<TextView>();
    private LinearLayout industriesLayout, selectedLayout, selectedListView;
    private TextView confirmButton;
    private Handler positionHandler = new PositionResultHandler2(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_more_position);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.header_text)).setText("选择职位");
        findViewById(R.id.back).setOnClickListener(new PositionBackClickListener(this));
        industriesLayout = (LinearLayout) findViewById(R.id.industries_layout);
        selectedLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        selectedListView = (LinearLayout) findViewById(R.id.selected_layout);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PositionConfirmClickListener2(this));
        // Sends the inherited map as the request body; the reply is delivered to positionHandler,
        // not handled here.
        CommonController.getInstance().post("http://api.recruit.example/CompanyJob/getPositionList", map, this, positionHandler, DzPositionResp.class);
    }

    /** One title and one row of position tags per industry; chosen ones are highlighted. */
    public static void showPositionResp(MorePositionAcitvity a, DzPositionResp resp) {
        // Cleared first so a second reply replaces the rows instead of adding a second set below
        // them.
        a.industriesLayout.removeAllViews();
        // A reply without a list or without industries leaves the area empty and draws nothing.
        if (resp.list == null || resp.list.industries == null) {
            return;
        }
        for (int i = 0; i < resp.list.industries.size(); i++) {
            TextView title = new TextView(a);
            title.setText(resp.list.industries.get(i).title);
            a.industriesLayout.addView(title);
            FlowLayout flow = new FlowLayout(a);
            for (int j = 0; j < resp.list.industries.get(i).positions.size(); j++) {
                PositionListItem item = resp.list.industries.get(i).positions.get(j);
                TextView tag = new TextView(a);
                tag.setText(item.title);
                // The tag carries the position id, so code that holds only the view can still tell
                // which position it shows.
                tag.setTag(item.position_id);
                tag.setPadding(16, 8, 16, 8);
                // An item already in selectedPositions is drawn highlighted and its new tag is
                // tracked, so it can be unmarked later.
                mark(a, tag, a.selectedPositions.contains(item));
                if (a.selectedPositions.contains(item)) {
                    a.selectedTextViews.add(tag);
                }
                // The listener keeps the industry and position indexes into resp, which it needs
                // to find the item again on tap.
                tag.setOnClickListener(new PositionItemClickListener2(a, resp, i, j, tag));
                flow.addView(tag);
            }
            a.industriesLayout.addView(flow);
        }
    }

    /** A tap on a position tag: chooses it (up to 3) or, when chosen already, lets it go. */
    public static void selectPosition(MorePositionAcitvity a, int industryIndex, int positionIndex, DzPositionResp resp, TextView textView, PositionListItem item) {
        // Unchoosing is checked before the limit, so a chosen tag can always be released even when
        // three are chosen.
        if (a.selectedPositions.contains(item)) {
            a.selectedPositions.remove(item);
            a.selectedTextViews.remove(textView);
            mark(a, textView, false);
        } else if (a.selectedPositions.size() >= 3) {
            Toast.makeText(a, "最多选择三个职位", Toast.LENGTH_SHORT).show();
            return;
        } else {
            a.selectedPositions.add(item);
            a.selectedTextViews.add(textView);
            mark(a, textView, true);
        }
        // Both the bottom bar and the chosen strip are hidden whenever nothing is chosen and shown
        // as soon as one item is.
        a.selectedLayout.setVisibility(a.selectedPositions.isEmpty() ? View.GONE : View.VISIBLE);
        a.selectedListView.setVisibility(a.selectedPositions.isEmpty() ? View.GONE : View.VISIBLE);
        showSelectedPositions(a, a.selectedPositions);
        // For example, after two picks the button reads "确定（ 2/3 ）".
        a.confirmButton.setText("确定（ " + a.selectedPositions.size() + "/3 ）");
    }

    /**
     * Chosen tags get white text on the selected background; unchosen ones get green text on the
     * unselected background.
     */
    private static void mark(MorePositionAcitvity a, TextView tag, boolean selected) {
        tag.setTextColor(a.getResources().getColor(selected ? R.color.white : R.color.color_green));
        tag.setBackgroundResource(selected ? R.drawable.dz_filter_selected : R.drawable.dz_filter_notselected);
    }

    /** Shows the chosen positions; a tap on one removes it. */
    public static void showSelectedPositions(MorePositionAcitvity a, List<PositionListItem> positions) {
        // Rebuilt from scratch on every change, so index i given to each remove listener always
        // matches that item's current place in the list.
        a.selectedListView.removeAllViews();
        for (int i = 0; i < positions.size(); i++) {
            TextView tag = new TextView(a);
            tag.setText(positions.get(i).title + " ×");
            tag.setPadding(16, 8, 16, 8);
            tag.setOnClickListener(new PositionRemoveClickListener(a, i));
            a.selectedListView.addView(tag);
        }
    }

    /**
     * Reads the "from" extra; it is null when the starting intent did not set it.
     */
    public static String getFromType(MorePositionAcitvity a) {
        return a.getIntent().getStringExtra("from");
    }

    /**
     * Returns the raw "index_id" extra as passed in, without parsing it.
     */
    public static String getSelectedIndexIds(MorePositionAcitvity a) {
        return a.getIntent().getStringExtra("index_id");
    }

    public static DzPositionResp getPositionResp(MorePositionAcitvity a) {
        return a.positionResp;
    }

    public static DzPositionResp setPositionResp(MorePositionAcitvity a, DzPositionResp resp) {
        a.positionResp = resp;
        return resp;
    }

    public static List<PositionListItem> getSelectedPositions(MorePositionAcitvity a) {
        return a.selectedPositions;
    }

    public static List<TextView> getSelectedTextViews(MorePositionAcitvity a) {
        return a.selectedTextViews;
    }

    public static LinearLayout getSelectedLayout(MorePositionAcitvity a) {
        return a.selectedLayout;
    }

    public static LinearLayout getSelectedListView(MorePositionAcitvity a) {
        return a.selectedListView;
    }

    public static TextView getConfirmButton(MorePositionAcitvity a) {
        return a.confirmButton;
    }
}
