/*
 * Shows one received lucky money. init binds the views, posts the "hb_id" and "userId" extras to
 * the detail endpoint, and detailHandler fills in the sender's name, the amount and the job title
 * from the answer. The parsed answer is kept in detail so that tapping the job row can open that
 * job's detail. Until an answer with success 1 arrives, detail stays null and the job row does
 * nothing.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.GrabLuckyMoneyDetailResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** 红包详情: the amount received from the lucky money "hb_id" sent by "userId", and its job. */
public class LuckyMoneyReceiverNewActivity extends BaseActivity {

    private TextView senderText, amountText, jobText;
    /**
     * Set only by detailHandler and null whenever no valid answer is held; the job row's click
     * reads it to find the job id.
     */
    private GrabLuckyMoneyDetailResp detail;

    private Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            detail = (GrabLuckyMoneyDetailResp) msg.obj;
            // A missing answer or any success other than 1 counts as not found. Clearing detail
            // here keeps a later tap on the job row a no-op.
            if (detail == null || detail.success != 1) {
                MentionUtil.showToast(LuckyMoneyReceiverNewActivity.this, "红包不存在");
                detail = null;
                return;
            }
            senderText.setText(detail.list.true_name);
            // The yuan sign is appended to the amount as sent, e.g. 8.88 becomes "8.88元".
            amountText.setText(detail.list.amount + "元");
            jobText.setText(detail.list.job_info.job_title);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_lucky_money_receiver);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("红包详情");
        senderText = (TextView) findViewById(R.id.receiver_sender);
        amountText = (TextView) findViewById(R.id.receiver_amount);
        jobText = (TextView) findViewById(R.id.receiver_job);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        jobText.setOnClickListener(v -> {
            // Guards against taps that come before a successful answer or after a failed one.
            if (detail != null) {
                startActivity(new Intent(this, JobDetailActivityNewFrist.class).putExtra("jobId", detail.list.job_info.job_id));
            }
        });
        map.put("hb_id", String.valueOf(getIntent().getStringExtra("hb_id")));
        map.put("to_user_id", String.valueOf(getIntent().getStringExtra("userId")));
        CommonController.getInstance().post("http://api.recruit.example/api/getRedPackDetail", map, this, detailHandler, GrabLuckyMoneyDetailResp.class);
    }
}
