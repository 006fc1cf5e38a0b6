/*
 * Edits one resume field: it fills the title and text from the caller's extras and posts the
 * trimmed text under the key named by "from". On success it returns that key and text with result
 * 20. A subclass such as ChangePhoneActivity sets "from" on the intent before calling init,
 * because init reads it only once.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** Edits one resume field: "from" names it (e.g. full_name), "title", "name" (current text) and "resumeid" come from the caller; a save returns the text with result 20. */
public class ChangeResumeTitleActivity extends BaseActivity {

    /**
     * The input field. It is also read again when the save succeeds.
     */
    private EditText nameEdit;
    /**
     * This is the request key and the "from" value returned to the caller. It defaults to "title"
     * when the caller passes no "from".
     */
    private String field;

    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null && bean.success == 1) {
                // The text is read again at response time, so the returned text is whatever the
                // field holds when the save succeeds.
                setResult(20, new Intent().putExtra("from", field).putExtra("name", nameEdit.getText().toString().trim()));
                finish();
            } else {
                // A null response shows a network message, and a failed one shows the server's
                // error text. The screen stays open so the user can retry.
                MentionUtil.showToast(ChangeResumeTitleActivity.this, bean == null ? "网络错误，请稍后重试" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_resume_title);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        nameEdit = (EditText) findViewById(R.id.name_edit);
        nameEdit.setText(getIntent().getStringExtra("name"));
        field = getIntent().getStringExtra("from") == null ? "title" : getIntent().getStringExtra("from");
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            String text = nameEdit.getText().toString().trim();
            // Text that is blank or only whitespace is rejected before any request is sent.
            if (TextUtils.isEmpty(text)) {
                MentionUtil.showToast(this, "内容不能为空");
                return;
            }
            // The map persists between taps, so a repeated save overwrites the same two keys. A
            // missing "resumeid" extra is posted as null.
            map.put("resume_id", getIntent().getStringExtra("resumeid"));
            map.put(field, text);
            CommonController.getInstance().post("https://api.server.example/User/updateResume", map, this, saveHandler, BaseBean.class);
        });
    }
}
