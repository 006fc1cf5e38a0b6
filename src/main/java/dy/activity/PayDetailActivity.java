package dy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dy.bean.BaseBean;
import dy.bean.PayDetailResp;
import dy.bean.ResumeOrderPhpResp;
import dy.controller.CommonController;
import dy.event.AliyRespEvent;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.SetPayOrderHandler;

/**
 * A payment's detail for a job ("jobId", comma-joined for several): either a package ("goods_id")
 * or lucky money for a number of people ("count") at a total ("price"), as the backend prices it;
 * then paying it by Alipay or WeChat, as the packages are paid.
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
    private Handler alipayHandler = new SetPayOrderHandler(this);
    private Handler wxPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ResumeOrderPhpResp resp = (ResumeOrderPhpResp) msg.obj;
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(PayDetailActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
                return;
            }
            PayReq req = new PayReq();
            req.appId = resp.list.appid;
            req.partnerId = resp.list.partnerid;
            req.prepayId = resp.list.prepayid;
            req.nonceStr = resp.list.noncestr;
            req.timeStamp = resp.list.timestamp;
            req.packageValue = "Sign=WXPay";
            req.sign = resp.list.sign;
            WXAPIFactory.createWXAPI(PayDetailActivity.this, "YOUR_WECHAT_APP_ID").sendReq(req);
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
        findViewById(R.id.bt_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay("1", alipayHandler, BaseBean.class);
            }
        });
        findViewById(R.id.bt_wxpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay("2", wxPayHandler, ResumeOrderPhpResp.class);
            }
        });
    }

    /** Orders what this screen shows: pay_type 1 Alipay, 2 WeChat. */
    private void pay(String payType, Handler handler, Class<?> reply) {
        LinkedHashMap<String, String> payParams = new LinkedHashMap<String, String>(map);
        payParams.put("target_type", "redpack");
        payParams.put("pay_type", payType);
        payParams.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("https://pay.recruit.example/api/Order/pay_redpack", payParams, this, handler, reply);
    }

    @Subscribe
    public void onEventMainThread(AliyRespEvent event) {
        if (TextUtils.equals(event.resultStatus, "9000")) {
            MentionUtil.showToast(this, "支付成功");
            finish();
        } else {
            MentionUtil.showToast(this, TextUtils.equals(event.resultStatus, "8000") ? "支付结果确认中" : "支付失败");
        }
    }

    @Subscribe
    public void onEventMainThread(BaseResp event) {
        if (event.getType() == 5) {
            if (event.errCode == 0) {
                MentionUtil.showToast(this, "支付成功");
                finish();
            } else {
                MentionUtil.showToast(this, event.errCode == -2 ? "取消支付" : "支付失败");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
