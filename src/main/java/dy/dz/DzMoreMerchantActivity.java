/*
 * Shows the positions the company can post under. init asks for the store's merchant record and
 * keeps its industry id in shared preferences. askPositions then requests that industry's
 * positions, and MoreMerchantHandler's reply is drawn by showMerchantList. Each group is a header
 * followed by one cell per position, with long groups folded. The many static param getters all
 * return the one inherited map, and the picked title and position id are kept here alongside
 * createJobHandler for the job-creation step.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

import dy.bean.GetMerchantResp;
import dy.bean.MoreMerchantListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.CreateJobClickListener;
import unnamed.CreateJobHandler;
import unnamed.JobToggleClickListener;
import unnamed.MoreMerchantCloseListener;
import unnamed.MoreMerchantHandler;
import unnamed.PositionToastClickListener;

/**
 * More positions of the company's industry (its store's), in groups; past twelve positions the twelfth cell
 * expands the rest. A position creates a job and opens its editor.
 */
public class DzMoreMerchantActivity extends BaseActivity {
    private LinearLayout positionLayout;
    private MoreMerchantListResp merchantListResp;
    private final Handler createJobHandler = new CreateJobHandler(this);
    private String selectedTitle;
    private String selectedPositionId;

    public static LinearLayout getPositionLayout(DzMoreMerchantActivity a) {
        return a.positionLayout;
    }

    public static MoreMerchantListResp getMerchantListResp(DzMoreMerchantActivity a) {
        return a.merchantListResp;
    }

    public static MoreMerchantListResp setMerchantListResp(DzMoreMerchantActivity a, MoreMerchantListResp v) {
        return a.merchantListResp = v;
    }

    public static Handler getCreateJobHandler(DzMoreMerchantActivity a) {
        return a.createJobHandler;
    }

    public static String getSelectedTitle(DzMoreMerchantActivity a) {
        return a.selectedTitle;
    }

    /**
     * Same field as getSelectedTitle.
     */
    public static String getJobTitle(DzMoreMerchantActivity a) {
        return a.selectedTitle;
    }

    public static String setSelectedTitle(DzMoreMerchantActivity a, String v) {
        return a.selectedTitle = v;
    }

    public static String getPositionId(DzMoreMerchantActivity a) {
        return a.selectedPositionId;
    }

    public static String setSelectedPositionId(DzMoreMerchantActivity a, String v) {
        return a.selectedPositionId = v;
    }

    /**
     * Every param getter here returns the same inherited map. Keys put through one are seen
     * through all of them and by any later request that posts that map.
     */
    public static LinkedHashMap<String, String> getCreateJobParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getIndustryParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTitleParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPositionParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getStatusParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getToggleCreateJobParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getToggleIndustryParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getToggleTitleParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTogglePositionParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getToggleStatusParams(DzMoreMerchantActivity a) {
        return a.map;
    }

    public static void showMerchantList(DzMoreMerchantActivity a, MoreMerchantListResp resp) {
        // Cleared first so that a second reply redraws the list instead of appending to it.
        a.positionLayout.removeAllViews();
        // A null group list draws nothing; a null position list draws only that group's header.
        for (int g = 0; resp.list != null && g < resp.list.size(); g++) {
            List<MoreMerchantListResp.ListItem.PositionBean> positions = resp.list.get(g).list;
            TextView header = new TextView(a);
            header.setText("职位");
            header.setOnClickListener(new PositionToastClickListener(a, g));
            a.positionLayout.addView(header);
            // Folding starts above twelve. A group of 12 shows in full, while a group of 15 shows
            // indexes 0 to 10, puts the toggle at index 11 and hides 12 to 14.
            boolean folded = positions != null && positions.size() > 12;
            for (int i = 0; positions != null && i < positions.size(); i++) {
                TextView cell = new TextView(a);
                // The tag is the group and index joined by a dash, e.g. "2-11" for the toggle of
                // the third group.
                cell.setTag(g + "-" + i);
                cell.setPadding(10, 10, 10, 10);
                if (folded && i == 11) {
                    // The toggle cell gets no title here, so position 11's title is not set on it;
                    // the listener receives the cell, the reply and both indexes.
                    cell.setOnClickListener(new JobToggleClickListener(a, cell, resp, g, i));
                } else {
                    cell.setText(positions.get(i).title);
                    // Cells after the toggle start hidden; in an unfolded group every cell is
                    // visible.
                    cell.setVisibility(folded && i > 11 ? View.GONE : View.VISIBLE);
                    cell.setOnClickListener(new CreateJobClickListener(a, resp, g, i));
                }
                a.positionLayout.addView(cell);
            }
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_more_merchant);
    }

    @Override
    public void init() {
        positionLayout = (LinearLayout) findViewById(R.id.more_merchant_positions);
        findViewById(R.id.more_merchant_back).setOnClickListener(new MoreMerchantCloseListener(this));
        // A separate map keeps merchant_id out of the inherited map that the param getters hand
        // out.
        LinkedHashMap<String, String> store = new LinkedHashMap<String, String>();
        store.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getMerchant", store, this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                GetMerchantResp resp = (GetMerchantResp) msg.obj;
                // A failed or null reply skips the store, so whatever industry id an earlier run
                // saved is used.
                if (resp != null && resp.success == 1) {
                    SharedPreferenceUtil.putInfoString(DzMoreMerchantActivity.this, "industryId", resp.list.industry_id);
                }
                // Runs after either outcome, so positions are asked for even when the merchant
                // lookup fails.
                askPositions();
            }
        }, GetMerchantResp.class);
    }

    /** The positions of the industry in "industryId": its store's (the "merchant_id" the mine tab hands on). */
    private void askPositions() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Read back from preferences rather than from the reply, which is what lets the fallback
        // above work. With nothing ever stored, the value is whatever getInfoString returns for a
        // missing key.
        params.put("industryId", SharedPreferenceUtil.getInfoString(this, "industryId"));
        CommonController.getInstance().post("http://api.recruit.example/company/morePositions", params, this,
                new MoreMerchantHandler(this), MoreMerchantListResp.class);
    }
}
