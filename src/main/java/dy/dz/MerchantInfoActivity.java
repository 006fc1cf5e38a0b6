/*
 * Loads a store's details and its list of business types, then lets the user pick a type in a
 * dialog. init posts both requests with the same map holding merchant_id. The details fill the
 * three text views, and the type list is kept in types only when its data is present, fetched
 * without a progress dialog. Until that list arrives, tapping the type row does nothing.
 * showTypeDialog shows the industries; tapping one fills the group list, slides it in and sets
 * secondListShown, which the static accessors expose to the key listener.
 */
package dy.dz;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dy.bean.GetMerchantResp;
import dy.bean.SelectMerchantTypeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.AnimationController;
import dy.util.MentionUtil;
import unnamed.InfoBackKeyListener;

/**
 * A store's info ("merchant_id"): name, address and type. The type row opens a two-level picker:
 * industries, then the groups of the tapped one; back steps from the groups to the industries.
 */
public class MerchantInfoActivity extends BaseActivity {
    /**
     * Reset to false each time the dialog opens, and set true when the group list slides in.
     */
    private boolean secondListShown;
    private TextView typeView;
    /**
     * Null until a type answer with data arrives; a later answer without data leaves the earlier
     * list in place.
     */
    private SelectMerchantTypeResp types;

    public static boolean isSecondListShown(MerchantInfoActivity a) {
        return a.secondListShown;
    }

    public static boolean setSecondListShown(MerchantInfoActivity a, boolean v) {
        return a.secondListShown = v;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_info);
    }

    @Override
    public void init() {
        final TextView nameView = (TextView) findViewById(R.id.info_merchant_name);
        final TextView addressView = (TextView) findViewById(R.id.info_merchant_address);
        typeView = (TextView) findViewById(R.id.info_merchant_type);
        findViewById(R.id.info_merchant_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (types != null) {
                    showTypeDialog();
                }
            }
        });
        // The same map with merchant_id is sent by both requests below.
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/getMerchant", map, this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                GetMerchantResp resp = (GetMerchantResp) msg.obj;
                if (resp != null && resp.success == 1) {
                    nameView.setText(resp.list.company_title);
                    addressView.setText(resp.list.address);
                    typeView.setText(resp.list.merchant_type);
                } else {
                    // With no parsed answer a fixed message is shown, otherwise the server's msg.
                    MentionUtil.showToast(MerchantInfoActivity.this, resp == null ? "网络异常，请稍后重试" : resp.msg);
                }
            }
        }, GetMerchantResp.class);
        CommonController.getInstance().postNoProgressDialog("http://api.backend.example/FastRecruit/getMerchantTypes", map, this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SelectMerchantTypeResp resp = (SelectMerchantTypeResp) msg.obj;
                // An answer without data is ignored, so the type row stays inert or keeps the
                // earlier list.
                if (resp != null && resp.data != null) {
                    types = resp;
                }
            }
        }, SelectMerchantTypeResp.class);
    }

    private void showTypeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_merchant_type);
        final ListView industryList = (ListView) dialog.findViewById(R.id.type_industry_list);
        final ListView groupList = (ListView) dialog.findViewById(R.id.type_group_list);
        final AnimationController controller = new AnimationController();
        // Titles are added in the order of types.data, so a tapped position indexes straight into
        // types.data.
        List<String> industries = new ArrayList<String>();
        for (SelectMerchantTypeResp.DataItem item : types.data) {
            industries.add(item.title);
        }
        industryList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, industries));
        // Starts empty and is shared by both click listeners: the industry tap refills it and the
        // group tap reads from it.
        final ArrayAdapter<String> groups = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        groupList.setAdapter(groups);
        industryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first so the groups of an industry tapped earlier don't remain after
                // stepping back and choosing another.
                groups.clear();
                for (SelectMerchantTypeResp.DataItem.GroupsItem g : types.data.get(position).groups) {
                    // Each label joins industry and group: industry Food and group Tea give
                    // Food(Tea), and that text is what the type row shows.
                    groups.add(types.data.get(position).title + "(" + g.title + ")");
                }
                controller.slideRightOut(industryList, 500L, 0L);
                controller.slideLeftIn(groupList, 500L, 0L);
                secondListShown = true;
            }
        });
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeView.setText(groups.getItem(position));
                dialog.dismiss();
            }
        });
        // Reset for every new dialog, since the field outlives the dialog and may still be true
        // from the last one.
        secondListShown = false;
        // The key listener gets the same controller and both lists, so it acts on the views of
        // this dialog.
        dialog.setOnKeyListener(new InfoBackKeyListener(this, controller, groupList, industryList));
        dialog.show();
    }
}
