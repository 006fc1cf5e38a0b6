/*
 * Edits the resume's self introduction. The field is prefilled from the "selfIntroduce" extra. The
 * trimmed text is posted as "profile", and the screen closes with result 21 and no data once the
 * server reports success.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** Edits the resume's self introduction ("selfIntroduce" extra); a save closes with result 21. */
public class ChangeSelfActivity extends BaseActivity {

    /**
     * The introduction text field, prefilled from the caller's extra.
     */
    private EditText selfEdit;

    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            // Only success equal to 1 closes the screen. The result carries no data, so the caller
            // must reload to see the new text.
            if (bean != null && bean.success == 1) {
                MentionUtil.showToast(ChangeSelfActivity.this, "更新成功");
                setResult(21);
                finish();
            } else {
                // A null response shows a network message, and any other failure shows the
                // server's error. The screen stays open for a retry.
                MentionUtil.showToast(ChangeSelfActivity.this, bean == null ? "网络错误，请稍后重试" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_self);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("自我介绍");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        selfEdit = (EditText) findViewById(R.id.self_edit);
        selfEdit.setText(getIntent().getStringExtra("selfIntroduce"));
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            String text = selfEdit.getText().toString().trim();
            // An introduction that is blank or only whitespace is rejected before any request is
            // sent.
            if (TextUtils.isEmpty(text)) {
                MentionUtil.showToast(this, "请填写自我介绍");
                return;
            }
            // On this screen the map carries only "profile" and no resume id.
            map.put("profile", text);
            CommonController.getInstance().post("https://api.server.example/User/updateResume", map, this, saveHandler, BaseBean.class);
        });
    }
}
