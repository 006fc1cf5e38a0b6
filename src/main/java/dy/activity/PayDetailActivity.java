package dy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import dy.bean.PayDetailResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;

/**
 * A payment's detail for a job ("jobId"): either a package ("goods_id") or a number of lucky
 * money packets ("count" at "price" each), as the backend prices it.
 */
public class PayDetailActivity extends BaseActivity {

    private TextView titleView, countView, totalView;

    private Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayDetailResp resp = (PayDetailResp) msg.obj;
            if (resp != null && resp.success == 1) {
                titleView.setText(resp.list.title);
                countView.setText(resp.list.count);
                totalView.setText("￥" + resp.list.total);
            } else {
                MentionUtil.showToast(PayDetailActivity.this, resp == null ? "网络异常" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_pay_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("支付详情");
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_pay_title);
        countView = (TextView) findViewById(R.id.tv_pay_count);
        totalView = (TextView) findViewById(R.id.tv_pay_total);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        map.put("job_id", getIntent().getStringExtra("jobId"));
        if (extras != null && extras.get("goods_id") != null) {
            map.put("goods_id", String.valueOf(extras.get("goods_id")));
        } else if (extras != null) {
            map.put("count", String.valueOf(extras.get("count")));
            map.put("price", String.valueOf(extras.get("price")));
        }
        CommonController.getInstance().post("http://api.recruit.example/company/getPayDetail", map, this, detailHandler, PayDetailResp.class);
    }
}
