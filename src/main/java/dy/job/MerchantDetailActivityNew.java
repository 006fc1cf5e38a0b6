/*
 * Shows one store. init writes the rating passed in, wires the address to the map screen and posts
 * merchant_id to merchantDetail. show keeps the answer's store in merchant, fills in the title,
 * company and address, and lists the store's jobs. merchant stays null until a successful answer,
 * so tapping the address before then does nothing. Each job row opens that job's detail along with
 * the store's id and title.
 */
package dy.job;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.MerchantDetailResp;
import dy.bean.MerchantListDetailItem;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** One store ("merchant_id", "evaluate_point" its rating): name, address (opens its map) and jobs (each opens its detail). */
public class MerchantDetailActivityNew extends BaseActivity {

    /**
     * Set only after a successful answer and read by both the address click and the job clicks.
     */
    private MerchantDetailResp.ListBean merchant;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_detail_new);
    }

    @Override
    public void init() {
        // An empty or missing rating leaves the label blank; a rating of 4.5 reads "评分 4.5".
        String point = getIntent().getStringExtra("evaluate_point");
        ((TextView) findViewById(R.id.tv_evaluate_point)).setText(TextUtils.isEmpty(point) ? "" : "评分 " + point);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_address).setOnClickListener(v -> {
            if (merchant != null) {
                // Coordinates go as strings, exactly as received. MerchantLocation places a marker
                // only when both lat and lng are non-empty.
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", merchant.merchant_id);
                bundle.putString("title", merchant.title);
                bundle.putString("merchantStreet", merchant.address);
                bundle.putString("lat", merchant.lat);
                bundle.putString("lng", merchant.lng);
                openActivity(MerchantLocation.class, bundle);
            }
        });
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/merchant/merchantDetail", map, this,
                new Handler(msg -> {
                    show((MerchantDetailResp) msg.obj);
                    return true;
                }), MerchantDetailResp.class);
    }

    private void show(MerchantDetailResp resp) {
        // A null answer gets the generic network toast; otherwise the server's error text is shown
        // for any success other than 1.
        if (resp == null || resp.success != 1) {
            MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.error);
            return;
        }
        merchant = resp.list;
        ((TextView) findViewById(R.id.tv_title)).setText(merchant.title);
        ((TextView) findViewById(R.id.tv_company)).setText(merchant.company_title);
        ((TextView) findViewById(R.id.tv_address)).setText(merchant.address);
        // A missing job list is treated as empty. It is final and index-aligned with rows so the
        // click listener can look up the tapped job.
        final List<MerchantListDetailItem.JoblistItem> jobs = merchant.joblist == null
                ? new ArrayList<MerchantListDetailItem.JoblistItem>() : merchant.joblist;
        List<String> rows = new ArrayList<String>();
        for (MerchantListDetailItem.JoblistItem job : jobs) {
            // Each row is the title plus the salary range, e.g. a job paying 3000 to 5000 reads
            // "title  3000~5000".
            rows.add(job.job_title + "  " + job.base_treatment_min + "~" + job.base_treatment_max);
        }
        ListView jobList = (ListView) findViewById(R.id.lv_job);
        jobList.setAdapter(new ArrayAdapter<String>(this, R.layout.item_pin_brand, R.id.title, rows));
        jobList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, JobDetailActivityNewFrist.class);
            intent.putExtra("jobId", jobs.get(position).job_id);
            // The store's id and title travel with the job id, so the job screen knows which store
            // it was opened from.
            intent.putExtra("merchant_id", merchant.merchant_id);
            intent.putExtra("merchantTitle", merchant.title);
            startActivity(intent);
        });
    }
}
