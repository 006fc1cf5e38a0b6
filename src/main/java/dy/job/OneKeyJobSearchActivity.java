/*
 * Collects the position and salary a user wants and submits them to addLazyJob, together with the
 * city from the intent. submit checks both fields after trimming, then posts. submitHandler reads
 * the answer and, on success, opens HistoryActivity and closes this screen. The history link in
 * the header opens the same list without submitting.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/**
 * One-key job search: the user leaves the position and salary wanted in the city ("city_id"); the
 * backend recommends matching jobs, listed under the history of such requests.
 */
public class OneKeyJobSearchActivity extends BaseActivity {

    private EditText positionView;
    private EditText salaryView;

    private final Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            // A null answer is taken as a network failure; a success other than 1 shows the
            // server's error text and keeps the form open for another try.
            if (bean == null) {
                MentionUtil.showToast(OneKeyJobSearchActivity.this, "网络异常，请稍后重试");
            } else if (bean.success == 1) {
                MentionUtil.showToast(OneKeyJobSearchActivity.this, "提交成功");
                // Success opens the history and then finishes this screen, so pressing back from
                // the history skips the form.
                startActivity(new Intent(OneKeyJobSearchActivity.this, HistoryActivity.class));
                finish();
            } else {
                MentionUtil.showToast(OneKeyJobSearchActivity.this, bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_one_key_job_search);
    }

    @Override
    public void init() {
        positionView = (EditText) findViewById(R.id.et_position);
        salaryView = (EditText) findViewById(R.id.et_salary);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String position = positionView.getText().toString().trim();
        String salary = salaryView.getText().toString().trim();
        // The fields are checked in order, position then salary, so only the first missing one is
        // reported. Thanks to trim, input made only of spaces counts as empty.
        if (TextUtils.isEmpty(position)) {
            MentionUtil.showToast(this, "请填写想找的职位");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            MentionUtil.showToast(this, "请填写期望薪资");
            return;
        }
        // The city is read from the intent at submit time, and the trimmed values are sent as
        // title and salary.
        map.put("city_id", getIntent().getStringExtra("city_id"));
        map.put("title", position);
        map.put("salary", salary);
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/addLazyJob", map, this, submitHandler, BaseBean.class);
    }
}
