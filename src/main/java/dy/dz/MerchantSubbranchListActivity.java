/*
 * Lists the company's branch stores from the server as title and address rows. init builds the
 * list on branchTitles, hands the back, claim, add and bind views to listener classes, and loads
 * the list. The header, footer and empty view are exposed through static getters. loadBranches
 * sends the company id saved at login, and onActivityResult reloads when request 20 returns.
 */
package dy.dz;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import dy.bean.branch.MerchantBranchResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.SubbranchAddClickListener;
import unnamed.SubbranchBackClickListener;
import unnamed.SubbranchBindClickListener;
import unnamed.SubbranchClaimClickListener;
import unnamed.SubbranchResultHandler;

/** The company's branch stores; adding, binding or claiming one goes through ClaimMerchantActivity. */
public class MerchantSubbranchListActivity extends BaseActivity {
    private ListView branchList;
    private View branchHeader;
    private View branchFooter;
    private View noBranchView;
    /**
     * Backing list of the adapter; each entry is a store's title, a line break, then its address.
     */
    private final ArrayList<String> branchTitles = new ArrayList<String>();

    public static ListView getBranchList(MerchantSubbranchListActivity a) {
        return a.branchList;
    }

    public static View getBranchHeader(MerchantSubbranchListActivity a) {
        return a.branchHeader;
    }

    public static View getBranchFooter(MerchantSubbranchListActivity a) {
        return a.branchFooter;
    }

    public static View getNoBranchView(MerchantSubbranchListActivity a) {
        return a.noBranchView;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_subbranch_list);
    }

    @Override
    public void init() {
        branchList = (ListView) findViewById(R.id.subbranch_list);
        branchHeader = findViewById(R.id.subbranch_claim);
        branchFooter = findViewById(R.id.subbranch_add);
        noBranchView = findViewById(R.id.subbranch_none);
        branchList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, branchTitles));
        findViewById(R.id.subbranch_back).setOnClickListener(new SubbranchBackClickListener(this));
        branchHeader.setOnClickListener(new SubbranchClaimClickListener(this));
        branchFooter.setOnClickListener(new SubbranchAddClickListener(this));
        findViewById(R.id.subbranch_bind).setOnClickListener(new SubbranchBindClickListener(this));
        loadBranches();
    }

    private void loadBranches() {
        // Puts company_id into the inherited map on every load, so a reload sends the value stored
        // at that moment.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getSubMerchants", map, this, new SubbranchResultHandler(this) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // The superclass handler runs first, then the rows are rebuilt from the same
                // answer.
                super.handleMessage(msg);
                MerchantBranchResp resp = (MerchantBranchResp) msg.obj;
                // Cleared before success is checked, so a failed answer shows no rows rather than
                // the old ones.
                branchTitles.clear();
                if (resp != null && resp.success == 1) {
                    for (dy.bean.MerchantListItem item : resp.list.listMain) {
                        // Title Main and address Road 1 give a two-line row: Main, then Road 1.
                        branchTitles.add(item.title + "\n" + item.address);
                    }
                }
                ((ArrayAdapter<?>) branchList.getAdapter()).notifyDataSetChanged();
            }
        }, MerchantBranchResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 reloads, whatever the result code is.
        if (requestCode == 20) {
            loadBranches();
        }
    }
}
