/*
 * One form handles both adding and editing. A ContactItem in the intent's bundle prefills the
 * fields and adds contact_id to the request, which is what makes the save an edit. save checks
 * name and mobile, then posts all four fields with token and a progress dialog. The handler sets
 * result 21 and closes on success == 1; otherwise it shows the server error, or a network message
 * when there is no reply.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.ContactItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

/**
 * Adds a contact, or edits the one passed as "contactitem" in the "bundle" extra; a saved contact
 * returns result code 21, on which the contact list reloads.
 */
public class AddContactActivity extends BaseActivity {
    private EditText name, position, mobile, telephone;
    private ContactItem item;

    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean resp = (BaseBean) msg.obj;
            // success must be exactly 1; for any other value resp.error is shown as given.
            if (resp != null && resp.success == 1) {
                MentionUtil.showToast(AddContactActivity.this, "保存成功");
                setResult(21);
                finish();
            } else {
                MentionUtil.showToast(AddContactActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_add_contact);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (EditText) findViewById(R.id.et_contact_name);
        position = (EditText) findViewById(R.id.et_contact_position);
        mobile = (EditText) findViewById(R.id.et_contact_mobile);
        telephone = (EditText) findViewById(R.id.et_contact_telephone);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // No bundle, or no contactitem inside it, means add mode.
        item = bundle == null ? null : (ContactItem) bundle.getSerializable("contactitem");
        ((TextView) findViewById(R.id.title_name_new)).setText(item == null ? "添加联系人" : "编辑联系人");
        if (item != null) {
            name.setText(item.title);
            position.setText(item.position);
            mobile.setText(item.mobile);
            telephone.setText(item.telephone);
        }
        TextView save = (TextView) findViewById(R.id.save);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String title = name.getText().toString().trim();
        String phone = mobile.getText().toString().trim();
        if (title.isEmpty()) {
            MentionUtil.showToast(this, "请输入联系人姓名");
            return;
        }
        // The mobile number must be 11 digits starting with 1, so ten digits, an inner space or a
        // leading 0 fail.
        if (!phone.matches("1\\d{10}")) {
            MentionUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        // map is the activity's reusable field, and clearing it keeps a contact_id or other keys
        // from an earlier request out of this one.
        map.clear();
        if (item != null) {
            map.put("contact_id", item.contact_id);
        }
        map.put("title", title);
        // Position and telephone are optional and are sent trimmed, possibly empty.
        map.put("position", position.getText().toString().trim());
        map.put("mobile", phone);
        map.put("telephone", telephone.getText().toString().trim());
        CommonController.getInstance().post("http://api.merchant.example/company/saveContact", map, this, saveHandler, BaseBean.class);
    }
}
