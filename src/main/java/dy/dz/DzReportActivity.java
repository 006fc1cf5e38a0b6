/*
 * Reports a user. The label of the checked reason, the trimmed description and a type are posted,
 * and reportHandler closes the screen on success or shows why it failed.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

/**
 * Reports a user: pick a reason, optionally describe it, submit. The "type" extra (e.g.
 * "report") goes along with the report.
 */
public class DzReportActivity extends BaseActivity {
    private RadioGroup reasonGroup;
    private EditText contentEdit;

    /**
     * A null reply is taken as a network failure, and success 1 closes the screen; any other reply
     * shows the server's error text.
     */
    private Handler reportHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean == null) {
                MentionUtil.showToast(DzReportActivity.this, "网络异常，请稍后重试");
            } else if (bean.success == 1) {
                MentionUtil.showToast(DzReportActivity.this, "举报成功");
                finish();
            } else {
                MentionUtil.showToast(DzReportActivity.this, bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_report);
    }

    @Override
    public void init() {
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_name_new)).setText("举报");
        reasonGroup = (RadioGroup) findViewById(R.id.report_reasons);
        contentEdit = (EditText) findViewById(R.id.report_content);
        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // With no button checked the id is -1 and findViewById finds no view, so the null check
        // below also covers a group with nothing selected.
        RadioButton reason = (RadioButton) findViewById(reasonGroup.getCheckedRadioButtonId());
        if (reason == null) {
            MentionUtil.showToast(this, "请选择举报原因");
            return;
        }
        String type = getIntent().getStringExtra("type");
        // An absent or empty "type" extra falls back to "report".
        map.put("type", TextUtils.isEmpty(type) ? "report" : type);
        // The reason sent is the button's visible label, not its id.
        map.put("reason", reason.getText().toString());
        map.put("content", contentEdit.getText().toString().trim());
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/report", map, this, reportHandler, BaseBean.class);
    }
}
