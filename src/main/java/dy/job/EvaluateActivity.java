/*
 * Takes a star score and written words for one job and posts them as an evaluation. The submit
 * button stays disabled while the request runs. On success the reply closes the screen; on failure
 * it shows the error and re-enables the button.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

/** 评价: a score and words on the job "jobId" ("company_title", "job_title" shown). */
public class EvaluateActivity extends BaseActivity {

    private RatingBar ratingBar;
    private EditText contentEdit;

    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null && bean.success == 1) {
                MentionUtil.showToast(EvaluateActivity.this, "评价成功");
                finish();
            } else {
                MentionUtil.showToast(EvaluateActivity.this, bean == null ? "网络异常" : bean.error);
                // Re-enabled only on failure, since success closes the screen.
                findViewById(R.id.evaluate_submit).setEnabled(true);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("评价");
        ((TextView) findViewById(R.id.evaluate_job_title)).setText(getIntent().getStringExtra("job_title"));
        ((TextView) findViewById(R.id.evaluate_company_title)).setText(getIntent().getStringExtra("company_title"));
        ratingBar = (RatingBar) findViewById(R.id.evaluate_rating);
        contentEdit = (EditText) findViewById(R.id.evaluate_content);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        findViewById(R.id.evaluate_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        // A score below one star is refused, and so is text that is empty after trimming.
        if (ratingBar.getRating() < 1) {
            MentionUtil.showToast(this, "请选择评分");
        } else if (TextUtils.isEmpty(content)) {
            MentionUtil.showToast(this, "请输入评价内容");
        } else {
            // The shared map is cleared first, so only these four fields are sent.
            map.clear();
            map.put("job_id", String.valueOf(getIntent().getStringExtra("jobId")));
            map.put("user_id", SharedPreferenceUtil.getInfoString(this, "userId"));
            // The score is cut to a whole number, so a rating of 3.5 is sent as "3".
            map.put("score", String.valueOf((int) ratingBar.getRating()));
            map.put("content", content);
            // Disabled before the post, so a second tap cannot send twice.
            findViewById(R.id.evaluate_submit).setEnabled(false);
            CommonController.getInstance().post("http://api.recruit.example/api/addJobEvaluate", map, this, submitHandler, BaseBean.class);
        }
    }
}
