/*
 * Picks store types from groups sent by the server. init posts for the types through
 * MerchantTypeHandler. showMerchantTypes lays out each industry as a header plus rows of four
 * cells, and when an industry has more than twelve groups it hides the rows and cells past the
 * twelfth. The picked groups and their highlighted cells are kept in selectedItems and
 * selectedViews, which toggleGroupItem changes. The cell listeners, the save listener and
 * saveMerchantHandler are each given this activity and reach its fields through the static
 * accessors.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dy.bean.SelectMerchantTypeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import unnamed.CreateMerchantHandler;
import unnamed.FinishActivityClickListener;
import unnamed.MerchantExpandClickListener;
import unnamed.MerchantGroupClickListener;
import unnamed.MerchantGroupSelectListener;
import unnamed.MerchantTypeHandler;
import unnamed.SaveMerchantClickListener;

/**
 * Picks the store type: the groups of one industry, shown four to a row; past twelve groups the
 * twelfth cell expands the rest. The choice goes back as industry_id, id and title.
 */
public class DzSelectedMerchantTypeActivity extends BaseActivity {
    private LinearLayout groupLayout;
    private SelectMerchantTypeResp merchantTypeResp;
    /**
     * Separate from the inherited map and reached through getMerchantMap.
     */
    private final LinkedHashMap<String, String> merchantMap = new LinkedHashMap<String, String>();
    private final Handler saveMerchantHandler = new CreateMerchantHandler(this);
    /**
     * Picked groups and their cells are kept in step, because toggleGroupItem adds or removes an
     * item and its view together.
     */
    private final List<SelectMerchantTypeResp.DataItem.GroupsItem> selectedItems = new ArrayList<SelectMerchantTypeResp.DataItem.GroupsItem>();
    private final List<TextView> selectedViews = new ArrayList<TextView>();
    /**
     * Index of the industry whose groups are picked; -1 means none, so the first pick always
     * starts a new selection.
     */
    private int selectedIndustryIndex = -1;

    public static LinearLayout getGroupLayout(DzSelectedMerchantTypeActivity a) {
        return a.groupLayout;
    }

    public static LinkedHashMap<String, String> getMerchantMap(DzSelectedMerchantTypeActivity a) {
        return a.merchantMap;
    }

    public static SelectMerchantTypeResp getMerchantTypeResp(DzSelectedMerchantTypeActivity a) {
        return a.merchantTypeResp;
    }

    public static SelectMerchantTypeResp setMerchantTypeResp(DzSelectedMerchantTypeActivity a, SelectMerchantTypeResp r) {
        return a.merchantTypeResp = r;
    }

    public static Handler getSaveMerchantHandler(DzSelectedMerchantTypeActivity a) {
        return a.saveMerchantHandler;
    }

    public static int getSelectedIndustryIndex(DzSelectedMerchantTypeActivity a) {
        return a.selectedIndustryIndex;
    }

    public static List<SelectMerchantTypeResp.DataItem.GroupsItem> getSelectedItems(DzSelectedMerchantTypeActivity a) {
        return a.selectedItems;
    }

    /** Selects or unselects one group; a group of another industry starts a new selection. */
    public static void toggleGroupItem(DzSelectedMerchantTypeActivity a, int position, TextView view, SelectMerchantTypeResp.DataItem.GroupsItem item) {
        // A pick in another industry first clears the highlights and both lists, so picks never
        // mix industries. For example, with two groups of industry 0 picked, a tap in industry 1
        // leaves one group of industry 1.
        if (a.selectedIndustryIndex != position) {
            for (TextView v : a.selectedViews) {
                v.setBackgroundResource(R.color.store_item_bg);
            }
            a.selectedViews.clear();
            a.selectedItems.clear();
            a.selectedIndustryIndex = position;
        }
        // indexOf compares with equals, so a second tap on the same group finds it and unselects
        // it.
        int i = a.selectedItems.indexOf(item);
        if (i >= 0) {
            a.selectedItems.remove(i);
            // The view is removed as an object, not by index.
            a.selectedViews.remove(view);
            view.setBackgroundResource(R.color.store_item_bg);
        } else {
            a.selectedItems.add(item);
            a.selectedViews.add(view);
            view.setBackgroundResource(R.color.store_item_selected);
        }
    }

    public static void showMerchantTypes(DzSelectedMerchantTypeActivity a, SelectMerchantTypeResp resp) {
        a.groupLayout.removeAllViews();
        // A null data list draws nothing; the loop checks it again on each pass.
        for (int pos = 0; resp.data != null && pos < resp.data.size(); pos++) {
            List<SelectMerchantTypeResp.DataItem.GroupsItem> groups = resp.data.get(pos).groups;
            TextView header = new TextView(a);
            header.setText(resp.data.get(pos).title);
            a.groupLayout.addView(header);
            // Folding applies only above twelve groups; with exactly twelve, all three rows show
            // and cell 11 is an ordinary group.
            boolean folded = groups != null && groups.size() > 12;
            LinearLayout row = null;
            for (int i = 0; groups != null && i < groups.size(); i++) {
                // A new row starts at each multiple of four, so cells 0-3 share the first row, 4-7
                // the second, and so on.
                if (i % 4 == 0) {
                    row = new LinearLayout(a);
                    // Rows are tagged "industry~first cell" and cells "industry-cell", e.g. "2~8"
                    // for a row and "2-9" for a cell in it.
                    row.setTag(pos + "~" + i);
                    // When folded, rows from the fourth on (i from 12) start hidden; with 14
                    // groups, the fourth row holds cells 12 and 13 and stays hidden.
                    row.setVisibility(folded && i / 4 >= 3 ? View.GONE : View.VISIBLE);
                    a.groupLayout.addView(row);
                }
                TextView cell = new TextView(a);
                cell.setTag(pos + "-" + i);
                cell.setPadding(10, 10, 10, 10);
                cell.setBackgroundResource(R.color.store_item_bg);
                // When folded, cell 11 gets no text here and takes the expand listener in place of
                // a group.
                if (folded && i == 11) {
                    cell.setOnClickListener(new MerchantExpandClickListener(a, cell, resp, pos));
                } else {
                    cell.setText(groups.get(i).title);
                    cell.setVisibility(folded && i > 11 ? View.GONE : View.VISIBLE);
                    // Cells 0-11 and cells from 12 on get different listener classes; each is
                    // given the industry index, the cell, the reply and the group index.
                    cell.setOnClickListener(i < 12 ? new MerchantGroupClickListener(a, pos, cell, resp, i)
                            : new MerchantGroupSelectListener(a, pos, cell, resp, i));
                }
                row.addView(cell);
            }
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_merchant_type);
    }

    @Override
    public void init() {
        groupLayout = (LinearLayout) findViewById(R.id.merchant_type_groups);
        findViewById(R.id.merchant_type_back).setOnClickListener(new FinishActivityClickListener(this));
        findViewById(R.id.merchant_type_save).setOnClickListener(new SaveMerchantClickListener(this));
        // The request uses the inherited map and a new MerchantTypeHandler each time init runs.
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getMerchantTypes", map, this, new MerchantTypeHandler(this), SelectMerchantTypeResp.class);
    }
}
